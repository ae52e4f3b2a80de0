/*
 * Checks the quote charts end to end: each test opens the quote detail, the trade screen or the
 * full-screen chart, waits for the backend's timeline or kline reply, and compares what the charts
 * plot against values recomputed with HqUtils or read from the feed's own bars. The helpers line
 * and candles read plotted entries back out of chart data, while tapAt and tapText drive the views
 * with dispatched touches or clicks. Indicator choices, periods and edited settings persist in the
 * "hqIndexSetting" preferences, which the tests read back after each click. Waiting, settling,
 * tapping and view lookup come from QuotationSteps.
 */
package com.pelberen.app.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.chartcopy.ChartActivity;
import com.pelberen.chartcopy.HqDefaultValue;
import com.pelberen.chartcopy.HqUtils;
import com.pelberen.chartcopy.IndexDetailActivity;
import com.pelberen.chartcopy.IndexSetActivity;
import com.pelberen.entity.HostInfo;

import charting.charts.AJChart;
import charting.charts.KLineChart;
import charting.charts.KLineCombinedChart;
import charting.charts.MinutesChart;
import charting.components.YAxis;
import charting.data.CandleEntry;
import charting.data.Entry;
import charting.data.KLineData;
import charting.data.LineData;
import charting.model.KDJ;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Feed;
import standin.Request;

/**
 * The charts of the quote detail and the full-screen chart: the time-share line, the K-lines with
 * their indicators, and the indicator settings they compute with.
 */
public class ChartTest extends QuotationSteps {

    /**
     * Copies the y-values of data set `set` into a plain list so assertions can index it by bar;
     * index 0 is the first line the chart added, MA5 or K in the tests below.
     */
    private static List<Entry> line(LineData data, int set) {
        return new ArrayList<>(data.getDataSetByIndex(set).getYVals());
    }

    /** The bars the main chart shows, oldest first. */
    private static ArrayList<KLineData> candles(KLineCombinedChart chart) {
        ArrayList<KLineData> bars = new ArrayList<>();
        // Only the first candle set is read, and each candle entry carries its KLineData as its
        // payload, so the list keeps the chart's plotting order, which the K-line test checks is
        // by increasing date.
        for (Object e : chart.getKlineChart().getData().getCandleData().getDataSetByIndex(0).getYVals()) {
            bars.add((KLineData) ((CandleEntry) e).getData());
        }
        return bars;
    }

    private static void tapAt(View view, float x, float y) {
        // Both events share one down time and the up comes 50 ms later, far under the platform's
        // long-press timeout, so the chart sees a single tap at (x, y).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // past the double-tap time, so that the next tap is a tap of its own
        settle(400);
    }

    private static void tapText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View target = view;
                // Walks up from the matching label to the nearest ancestor with a click listener,
                // since a tab's text can sit inside a clickable container; if no ancestor has one,
                // the topmost view reached is clicked.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                settle(100);
                return;
            }
        }
        // Only the first TextView whose text equals `text` exactly is clicked; if none matches,
        // the test fails here.
        throw new AssertionError("no " + text + " shown");
    }

    @Test
    public void timeShareLinesTheDaysMinutesAroundItsFirstPriceAndFollowsThePushes() {
        HostInfo.setUpdated(true);
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        tap(detail, R.id.rbMinutes);
        MinutesChart minutes = one(detail.getWindow().getDecorView(), MinutesChart.class);
        waitFor("the day's line", () -> minutes.getMinutesChart().getData() != null);
        // The time-share tab asks /query/timeline for the code with period 1.
        Request asked = backend.last("/query/timeline");
        assertEquals("XAUUSD", asked.param("code"));
        assertEquals("1", asked.param("period"));

        List<Entry> points = line(minutes.getMinutesChart().getData(), 0);
        // The expected bars are the feed's minute bars for the same day window, from the start of
        // today to 24 hours later.
        long today = Feed.dayStart(System.currentTimeMillis());
        List<Feed.Bar> bars = backend.feed.minuteBars("XAUUSD", today, today + 86_400_000L);
        // The first point is the day's first minute close, rounded the way the symbol rounds its
        // prices.
        assertEquals(backend.feed.symbol("XAUUSD").round(bars.get(0).close), points.get(0).getVal(), 0.001);
        // The point count may differ from the feed's bar count by one at most.
        assertTrue(Math.abs(bars.size() - points.size()) <= 1);
        YAxis prices = minutes.getMinutesChart().getAxisLeft();
        float base = points.get(0).getVal();
        // The price axis is centred on the first price: its base value equals it, and the next
        // line needs equal room above and below, e.g. base 2000 with max 2010 requires min 1990.
        assertEquals(base, ((charting.components.AJYAxis) prices).getBaseValue(), 0.001);
        assertEquals(prices.getAxisMaxValue() - base, base - prices.getAxisMinValue(), 0.01);
        for (Entry e : points) {
            assertTrue(e.getVal() <= prices.getAxisMaxValue() && e.getVal() >= prices.getAxisMinValue());
        }
        YAxis percent = minutes.getMinutesChart().getAxisRight();
        // The right axis shows change from the base, with two decimals: the base formats as 0.00%,
        // and the axis max as (max - base) / base * 100, so 2010 on a base of 2000 gives 0.50%.
        assertEquals("0.00%", percent.getValueFormatter().getFormattedValue(base));
        assertEquals(String.format("%.2f%%", (prices.getAxisMaxValue() - base) / base * 100),
                percent.getValueFormatter().getFormattedValue(prices.getAxisMaxValue()));

        String shown = label(detail.getWindow().getDecorView(), R.id.tv_price);
        // Waits first for a pushed price to change the header, then for the line's last point to
        // equal the header price at two decimals, so pushes move the line's end.
        waitFor("a push", () -> !shown.equals(label(detail.getWindow().getDecorView(), R.id.tv_price)));
        waitFor("the line at the pushed price", () -> {
            List<Entry> now = line(minutes.getMinutesChart().getData(), 0);
            return label(detail.getWindow().getDecorView(), R.id.tv_price)
                    .equals(String.format("%.2f", now.get(now.size() - 1).getVal()));
        });
    }

    @Test
    public void kLinesDrawTheBarsWithMovingAveragesOrBandsAndEachSubIndicatorAndHighlightOnTouch() {
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        View screen = detail.getWindow().getDecorView();
        KLineCombinedChart chart = one(screen, KLineCombinedChart.class);
        waitFor("the hour bars", () -> chart.getKlineChart().getData() != null);
        // The combined K-line asks for 200 records of the code, and every one is plotted.
        Request asked = backend.last("/query/kline");
        assertEquals("XAUUSD", asked.param("code"));
        assertEquals("200", asked.param("maxrecords"));
        ArrayList<KLineData> bars = candles(chart);
        assertEquals(200, bars.size());
        for (int i = 1; i < bars.size(); i++) {
            assertTrue(bars.get(i - 1).date < bars.get(i).date);
        }
        KLineData last = bars.get(199);
        float sum = 0;
        // MA5 of the newest bar recomputed from closes 195 to 199 must equal both the ma5 field on
        // the bar and the first line of the main chart at that bar.
        for (int i = 195; i < 200; i++) {
            sum += bars.get(i).close;
        }
        assertEquals(sum / 5, last.ma5, 0.01);
        assertEquals(sum / 5, line(chart.getKlineChart().getData().getLineData(), 0).get(199).getVal(), 0.01);
        // MACD under the bars at first: its bars and the DIF and DEA lines
        AJChart sub = chart.getAffilateChart();
        // MACD is the default sub-indicator: one histogram bar per candle plus two lines.
        assertEquals(200, sub.getData().getBarData().getDataSetByIndex(0).getValueCount());
        assertEquals(2, sub.getData().getLineData().getDataSetCount());

        tapText(screen, "KDJ");
        List<KDJ> kdj = HqUtils.getKDJ(bars, HqDefaultValue.K, HqDefaultValue.D, HqDefaultValue.J);
        LineData kdjLines = sub.getData().getLineData();
        assertEquals(3, kdjLines.getDataSetCount());
        assertEquals(kdj.get(199).k, line(kdjLines, 0).get(199).getVal(), 0.001);
        assertEquals(kdj.get(199).j, line(kdjLines, 2).get(199).getVal(), 0.001);
        tapText(screen, "ATR");
        // ATR with period 15 replaces KDJ, and the choice is saved as bottomIndex.
        assertEquals(HqUtils.getAtr(bars, 15).get(199).atr, line(sub.getData().getLineData(), 0).get(199).getVal(), 0.0001);
        assertEquals("ATR", detail.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE).getString("bottomIndex", ""));

        // Clicking the main chart's index label switches its lines from moving averages to
        // Bollinger bands and saves the choice as topIndex.
        chart.tvKlineIndex.performClick();
        settle(100);
        LineData bands = chart.getKlineChart().getData().getLineData();
        HqUtils.getMaBOLL(bars, HqDefaultValue.BOLL1, HqDefaultValue.BOLL2);
        assertEquals(bars.get(199).maUp, line(bands, 0).get(199).getVal(), 0.01);
        assertEquals(bars.get(199).maLow, line(bands, 2).get(199).getVal(), 0.01);
        assertEquals("BOLL", detail.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE).getString("topIndex", ""));

        AJChart main = chart.getKlineChart();
        // A tap in the middle highlights a bar in both the main chart and the sub-chart; a second
        // tap at the same spot clears both.
        tapAt(main, main.getWidth() / 2f, main.getHeight() / 2f);
        assertTrue(main.valuesToHighlight());
        assertTrue(sub.valuesToHighlight());
        // the crosshair and its markers draw
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        tapAt(main, main.getWidth() / 2f, main.getHeight() / 2f);
        assertFalse(main.valuesToHighlight());
        assertFalse(sub.valuesToHighlight());

        // The chart asks for the bars since its newest one every ten seconds.
        settle(10_500);
        // The refresh request carries a begin parameter equal to the newest bar's date.
        waitFor("the refresh", () -> !"".equals(backend.last("/query/kline").param("begin")));
        assertEquals(String.valueOf(last.date), backend.last("/query/kline").param("begin"));
    }

    @Test
    public void tradeScreensCompactKLinesShowBarsWithMovingAveragesOrBandsForEachPeriod() {
        // The trade screen shows its market-trade entry only after a login.
        LoginSteps.logIn("13800000013", "abc12345");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.tv_trade);
        View screen = main.getWindow().getDecorView();
        waitFor("the trade screen", () -> texts(main).contains("市价交易"));
        tapText(screen, "市价交易");
        waitFor("the minute bars", () -> !all(screen, KLineChart.class).isEmpty()
                && one(screen, KLineChart.class).getKlineChart().getData() != null);
        KLineChart chart = one(screen, KLineChart.class);
        Request asked = backend.last("/query/kline");
        // The trade screen's compact chart starts on 1-minute bars and asks for 400 records.
        assertEquals("1", asked.param("level"));
        assertEquals("400", asked.param("maxrecords"));
        List<Entry> candles = new ArrayList<>(chart.getKlineChart().getData().getCandleData().getDataSetByIndex(0).getYVals());
        KLineData last = (KLineData) candles.get(candles.size() - 1).getData();
        KLineData fifth = (KLineData) candles.get(candles.size() - 5).getData();
        assertTrue(fifth.date < last.date);
        float sum = 0;
        for (int i = candles.size() - 5; i < candles.size(); i++) {
            sum += ((KLineData) candles.get(i).getData()).close;
        }
        // The first line's last value is the mean of the last five closes, checked at a tighter
        // tolerance than on the quote detail.
        assertEquals(sum / 5, line(chart.getKlineChart().getData().getLineData(), 0).get(candles.size() - 1).getVal(), 0.0001);

        // The index label toggles the compact chart to Bollinger bands as well, saving BOLL as
        // topIndex.
        chart.findViewById(R.id.tvChartIndex).performClick();
        settle(100);
        assertEquals("BOLL", main.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE).getString("topIndex", ""));
        assertEquals(last.maMid, line(one(screen, KLineChart.class).getKlineChart().getData().getLineData(), 1)
                .get(candles.size() - 1).getVal(), 0.0001);

        tapText(screen, "日K");
        // Picking the day tab reloads level 1440 for the same code.
        waitFor("the day bars", () -> "1440".equals(backend.last("/query/kline").param("level"))
                && one(screen, KLineChart.class).getKlineChart().getData() != null);
        assertEquals(asked.param("code"), backend.last("/query/kline").param("code"));
        assertEquals(3, one(screen, KLineChart.class).getKlineChart().getData().getLineData().getDataSetCount());
        // Three band lines; the first value is NaN because the oldest bar has no full window
        // behind it.
        assertTrue(Float.isNaN(line(one(screen, KLineChart.class).getKlineChart().getData().getLineData(), 0).get(0).getVal()));
    }

    @Test
    public void fullScreenShowsTheQuoteAndNinePeriodsWithTheIndicatorPickerThenGoesBack() {
        HostInfo.setUpdated(true);
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        tap(detail, R.id.iv_full_screen);
        // The full-screen button starts ChartActivity, and its intent is launched so the chart
        // screen really runs.
        Intent opened = nextStarted(ChartActivity.class);
        ChartActivity full = launch(ChartActivity.class, opened);
        View screen = full.getWindow().getDecorView();
        waitFor("the quote", () -> !label(screen, R.id.tvBigP).isEmpty());
        assertEquals("黄金美元", label(screen, R.id.tvBigName));
        // The previous-close label parses to the same number as the feed's lastclose.
        assertEquals(Double.parseDouble((String) backend.feed.quotationInfo("XAUUSD", "").get("lastclose")),
                Double.parseDouble(label(screen, R.id.tv_close_yesterday)), 1e-9);
        List<String> tabs = texts(full);
        for (String period : new String[]{"分时", "1分", "5分", "15分", "30分", "1H", "4H", "日K", "周K"}) {
            assertTrue(period, tabs.contains(period));
        }
        // The full-screen chart starts on 1-minute bars with 400 records.
        waitFor("the minute bars", () -> "1".equals(backend.last("/query/kline").param("level")));
        assertEquals("400", backend.last("/query/kline").param("maxrecords"));

        tapText(screen, "4H");
        // Picking 4H asks for level 240.
        waitFor("the 4-hour bars", () -> "240".equals(backend.last("/query/kline").param("level")));
        KLineCombinedChart chart = one(screen, KLineCombinedChart.class);
        waitFor("the bars", () -> chart.getKlineChart().getData() != null);
        // Every radio button labelled RSI is clicked, not just the first.
        for (RadioButton index : all(screen, RadioButton.class)) {
            if ("RSI".contentEquals(index.getText())) {
                index.performClick();
            }
        }
        assertEquals(3, chart.getAffilateChart().getData().getLineData().getDataSetCount());
        assertEquals(HqUtils.getRsi(candles(chart), HqDefaultValue.RSI1, HqDefaultValue.RSI2, HqDefaultValue.RSI3).get(150).rsi1,
                line(chart.getAffilateChart().getData().getLineData(), 0).get(150).getVal(), 0.001);

        String price = label(screen, R.id.tvBigP);
        waitFor("a push", () -> !price.equals(label(screen, R.id.tvBigP)));
        // The close button finishes the chart screen with result code 2, after the header has
        // taken at least one push.
        tap(full, R.id.ivBigDel);
        assertTrue(full.isFinishing());
        assertEquals(2, shadowOf(full).getResultCode());
    }

    @Test
    public void indicatorSettingsKeepEditedPeriodsInTheirRangesRestoreDefaultsAndTheChartsComputeWithThem() {
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        View screen = detail.getWindow().getDecorView();
        KLineCombinedChart chart = one(screen, KLineCombinedChart.class);
        waitFor("the bars", () -> chart.getKlineChart().getData() != null);
        // The settings icon on the combined chart opens the indicator settings screen.
        chart.ivChartMiddleSet.performClick();
        IndexSetActivity settings = follow(IndexSetActivity.class);

        tap(settings, R.id.tv_ma_setting);
        IndexDetailActivity ma = follow(IndexDetailActivity.class);
        assertTrue(texts(ma).contains("MA指标设置"));
        // The MA detail loads its description page from the app's assets.
        assertEquals("file:///android_asset/indexintro/index_MA.html",
                shadowOf((WebView) ma.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("5", ((EditText) ma.findViewById(R.id.edtOne)).getText().toString());
        // Typed 7, 200 and 1 are saved as 7, 100 and 2: out-of-range periods are clamped, MA2 down
        // to 100 and MA3 up to 2.
        type(ma, R.id.edtOne, "7");
        type(ma, R.id.edtTwo, "200");
        type(ma, R.id.edtThree, "1");
        tap(ma, R.id.btnSave);
        assertTrue(ma.isFinishing());
        android.content.SharedPreferences saved = ma.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE);
        assertEquals(7, saved.getInt("MA1", 0));
        assertEquals(100, saved.getInt("MA2", 0));
        assertEquals(2, saved.getInt("MA3", 0));

        // The chart's next refresh computes with the saved periods.
        KLineData shown = candles(chart).get(0);
        settle(10_000);
        waitFor("the refreshed bars", () -> candles(chart).get(0) != shown);
        ArrayList<KLineData> bars = candles(chart);
        float sum = 0;
        for (int i = bars.size() - 7; i < bars.size(); i++) {
            sum += bars.get(i).close;
        }
        // The ma5 field follows MA1, now 7, so the newest bar's ma5 is the mean of the last seven
        // closes.
        assertEquals(sum / 7, bars.get(bars.size() - 1).ma5, 0.01);
        // With MA2 at 100, the oldest bar has no full window, so its ma10 is NaN.
        assertTrue(Float.isNaN(bars.get(0).ma10));

        tap(settings, R.id.tv_macd_setting);
        IndexDetailActivity macd = follow(IndexDetailActivity.class);
        type(macd, R.id.edtOne, "20");
        tap(macd, R.id.btnRestore);
        // Restore puts the MACD default of 12 back into the field and saves nothing under MACD1.
        assertEquals("12", ((EditText) macd.findViewById(R.id.edtOne)).getText().toString());
        assertFalse(saved.contains("MACD1"));
        tap(settings, R.id.btnAllRestore);
        // Restoring all shows a toast and resets MA1 and MA2 both in preferences and in the static
        // HqDefaultValue.MA1 the charts read.
        assertEquals("指标恢复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5, saved.getInt("MA1", 0));
        assertEquals(5, HqDefaultValue.MA1);
        assertEquals(10, saved.getInt("MA2", 0));
    }
}
