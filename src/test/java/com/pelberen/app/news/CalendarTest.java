/*
 * Opens the calendar page of the news screen and checks its data, events and holidays lists for
 * today, for tomorrow through the day strip and for a later day through the month popup. The three
 * lists are separate `TodayDataFragment` children told apart by their `type` argument, and `data`
 * finds the one asked for. The second test follows a data row into its interpretation screen.
 * There it checks the history charts, the switch between bars and line, the date range query and
 * the candles of the chosen instrument.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.list;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.shown;
import static com.pelberen.app.news.NewsSteps.textsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.app.news.fragment.CalendarFragment;
import com.pelberen.app.news.fragment.TodayDataFragment;

import charting.charts.BarChart;
import charting.charts.CombinedChart;
import charting.charts.LineChart;
import charting.data.CandleEntry;
import charting.data.Entry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The economic calendar: the picked day's data, events and holidays; a data row's interpretation. */
public class CalendarTest extends AppTest {

    /**
     * Today shifted by `offset` days, in the `yyyy-MM-dd` form the requests are checked against;
     * `Calendar.add` rolls over month and year ends.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
    }

    /** The calendar's list of the given type ("1" data, "2" events, "3" holidays). */
    private static RecyclerView data(CalendarFragment calendar, String type) {
        // Returns null while no page of that type is attached.
        for (Fragment f : calendar.getChildFragmentManager().getFragments()) {
            if (f instanceof TodayDataFragment && type.equals(f.getArguments().getString("type"))) {
                return list(f);
            }
        }
        return null;
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tvFinanceCalenderTitle)).getText().toString());
        }
        return out;
    }

    /**
     * Waits for today's four data rows and clicks the first, which must start the interpretation
     * screen.
     */
    private static AnswerActivity openInterpretation(MainActivity main) {
        CalendarFragment calendar = page(main, "日历", CalendarFragment.class);
        waitFor("the day's data", () -> data(calendar, "1").getAdapter().getItemCount() == 4);
        row(data(calendar, "1"), 0).performClick();
        return follow(AnswerActivity.class);
    }

    @Test
    public void theCalendarShowsThePickedDaysDataEventsAndHolidays() {
        MainActivity main = openNews();
        CalendarFragment calendar = page(main, "日历", CalendarFragment.class);
        View view = calendar.getView();
        asked("/economic/getEconomics", "date", day(0));
        waitFor("today's data", () -> data(calendar, "1").getAdapter().getItemCount() == 4);
        assertEquals(List.of("德国CPI月率", "欧元区GDP季率", "美国核心PCE物价指数年率", "美国密歇根大学消费者信心指数"),
                titles(data(calendar, "1")));
        assertNotNull(shown(row(data(calendar, "1"), 0), "预期:0.5%"));

        TabLayout tabs = view.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        asked("/economic/getFinancialEvents", "date", day(0));
        waitFor("today's events", () -> data(calendar, "2").getAdapter().getItemCount() == 2);
        assertTrue(textsIn(row(data(calendar, "2"), 0)).contains("欧洲央行行长发表讲话"));
        tabs.getTabAt(2).select();
        asked("/economic/getHolidayInfo", "date", day(0));
        waitFor("today's holidays", () -> data(calendar, "3").getAdapter().getItemCount() == 1);
        assertTrue(textsIn(row(data(calendar, "3"), 0)).contains("复活节"));

        // the day strip: the next day, then the events of that day on the page shown
        tabs.getTabAt(0).select();
        RecyclerView strip = view.findViewById(R.id.rv_date);
        // Clicking strip child 4 loads tomorrow, after which tomorrow's day number is shown in
        // child 3, so the strip shifts. The day is cut from characters 8–9 and parsed to drop a
        // leading zero, so `07` becomes `7`.
        strip.getChildAt(4).performClick();
        asked("/economic/getEconomics", "date", day(1));
        waitFor("tomorrow's data", () -> data(calendar, "1").getAdapter().getItemCount() == 2);
        assertEquals(List.of("日本GDP年化季率", "英国服务业PMI"), titles(data(calendar, "1")));
        assertTrue(textsIn(strip.getChildAt(3)).contains(String.valueOf(Integer.parseInt(day(1).substring(8)))));
        // The events tab then asks for the day picked in the strip, not for today.
        tabs.getTabAt(1).select();
        asked("/economic/getFinancialEvents", "date", day(1));

        // the pop: a day of this month without data shows the empty state
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 10);
        if (later.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            later.add(Calendar.DAY_OF_MONTH, -20);
        }
        String picked = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(later.getTime());
        view.findViewById(R.id.iv_calendar).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CalendarView month = NewsSteps.views(pop, CalendarView.class).get(0);
        shown(month, String.valueOf(later.get(Calendar.DAY_OF_MONTH))).performClick();
        asked("/economic/getFinancialEvents", "date", picked);
        waitFor("the empty day", () -> shown(view, "暂无数据") != null);
    }

    @Test
    public void aDataRowOpensItsInterpretationWithItsHistoryAsBarsOrLine() {
        AnswerActivity answer = openInterpretation(openNews());
        waitFor("the interpretation", () -> backend.last("/economic/jiedu/getInterpretationEconomic") != null);
        assertEquals("3002", backend.last("/economic/jiedu/getInterpretationEconomic").param("id"));
        waitFor("the texts", () -> texts(answer).contains("数据高于预期利好本国货币"));
        assertTrue(texts(answer).contains("德国统计局"));
        BarChart bars = answer.findViewById(R.id.mBarChart);
        LineChart line = answer.findViewById(R.id.mLineChart);
        waitFor("the releases", () -> bars.getData() != null);
        // The release history arrives as eight bars.
        assertEquals(8, bars.getData().getDataSetByIndex(0).getValueCount());

        tap(answer, R.id.iv_line);
        assertTrue(line.isShown());
        assertFalse(bars.isShown());
        // The value at index 7 is remembered, so that switching to consensus can be detected as a
        // change in it.
        float actual = line.getData().getDataSetByIndex(0).getEntryForXIndex(7).getVal();
        tap(answer, R.id.ll_consuses);
        waitFor("the consensus", () -> line.getData().getDataSetByIndex(0).getEntryForXIndex(7).getVal() != actual);

        // A start 100 days back narrows the line to four releases, and the start time is sent at
        // midnight.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -100);
        tap(answer, R.id.tv_start_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0);
        tap(answer, R.id.tv_query);
        waitFor("the range", () -> line.getData().getDataSetByIndex(0).getValueCount() == 4);
        assertTrue(backend.last("/economic/jiedu/getPubPrediction").param("start").endsWith(" 00:00:00"));

        // the instrument's candles around the last release: a candle's body lies between its low and high
        CombinedChart candles = answer.findViewById(R.id.combinedChart);
        waitFor("the candles", () -> candles.getData() != null);
        assertEquals("XAUUSD", backend.last("/economic/jiedu/getHistoryData").param("code"));
        long from = Long.parseLong(backend.last("/economic/jiedu/getHistoryData").param("filterTime"));
        // The candle window is about one day after `filterTime`, within an hour.
        assertEquals(from + 86400000L, Long.parseLong(backend.last("/economic/jiedu/getHistoryData").param("searchTime")), 3600000L);
        // Each candle's open and close must lie between its low and high.
        for (Entry e : candles.getData().getCandleData().getDataSetByIndex(0).getYVals()) {
            CandleEntry c = (CandleEntry) e;
            assertTrue(c.getLow() <= Math.min(c.getOpen(), c.getClose()) && c.getHigh() >= Math.max(c.getOpen(), c.getClose()));
        }
        tap(answer, R.id.tv_type);
        AlertDialog instruments = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second entry of the instrument dialog switches the candles to EURUSD and changes the
        // label.
        instruments.getListView().performItemClick(null, 1, 1);
        asked("/economic/jiedu/getHistoryData", "code", "EURUSD");
        assertNotNull(text(answer, "欧元美元"));
    }
}
