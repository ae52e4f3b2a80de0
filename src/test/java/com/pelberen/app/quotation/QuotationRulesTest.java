/*
 * Checks the rules beneath the quote screens, using direct SelfSpUtil calls and
 * QuotationDetailActivity instances opened through QuotationDetailTest.open. It covers the stored
 * order of self-chosen codes, the detail's collect star and trade bar, the reuse of kline bars per
 * period, and how MinutesView.updateLastData changes the time-share line. Charts are found with
 * one(), which takes the first shown instance, so each check waits for chart data first.
 */
package com.pelberen.app.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.chartcopy.MinutesView;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.SelfSpUtil;

import charting.charts.KLineCombinedChart;
import charting.charts.MinutesLineChart;
import charting.charts.MinutesChart;
import charting.data.Entry;
import charting.data.MinutesData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The rules under the quote screens: the self-chosen list's order, the detail's star and trade
 * bar, the bars kept per period, and how a pushed quote moves the time-share line.
 */
public class QuotationRulesTest extends QuotationSteps {

    @Test
    public void selfListKeepsTheOrderOfAddingEachCodeOnceAndTheDetailStarTogglesIt() {
        // Codes are stored each followed by ';'. Adding USOil a second time leaves it once, at its
        // first position.
        SelfSpUtil.addSelf("USOil");
        SelfSpUtil.addSelf("XAUUSD");
        SelfSpUtil.addSelf("USOil");
        assertEquals("USOil;XAUUSD;", SelfSpUtil.getSelf());

        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        ImageView star = detail.findViewById(R.id.iv_collect);
        // XAUUSD is already in the list, so the star starts as collected.
        assertEquals(R.drawable.collected, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(detail, R.id.iv_collect);
        assertEquals("已删除自选", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.collect, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Removing XAUUSD leaves only "USOil;".
        assertEquals("USOil;", SelfSpUtil.getSelf());
        tap(detail, R.id.iv_collect);
        assertEquals("已添加自选", ShadowToast.getTextOfLatestToast());
        // A code that is added again goes to the end of the list.
        assertEquals("USOil;XAUUSD;", SelfSpUtil.getSelf());
        SelfSpUtil.deleteSelf("USOil");
        SelfSpUtil.deleteSelf("XAUUSD");
        // Deleting both codes leaves an empty stored value, so this test leaves no self-chosen
        // codes behind.
        assertEquals("", SelfSpUtil.getSelf());
    }

    @Test
    public void dollarIndexHasNoTradeBarNorRules() {
        QuotationDetailActivity index = QuotationDetailTest.open("USDX");
        // For USDX both the trade bar and the product rules icon are hidden; XAUUSD shows the
        // trade bar.
        assertFalse(index.findViewById(R.id.ll_trade).isShown());
        assertFalse(index.findViewById(R.id.iv_product).isShown());
        QuotationDetailActivity gold = QuotationDetailTest.open("XAUUSD");
        assertTrue(gold.findViewById(R.id.ll_trade).isShown());
    }

    @Test
    public void aPeriodShownBeforeComesFromTheBarsKeptForItsCodeAndPeriod() {
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        KLineCombinedChart hours = one(detail.getWindow().getDecorView(), KLineCombinedChart.class);
        waitFor("the hour bars", () -> hours.getKlineChart().getData() != null);
        tap(detail, R.id.rbDay);
        // Waits until the last kline request asks for level 1440.
        waitFor("the day bars", () -> "1440".equals(backend.last("/query/kline").param("level")));
        int asked = backend.requests("/query/kline").size();
        tap(detail, R.id.rbOneHour);
        KLineCombinedChart again = one(detail.getWindow().getDecorView(), KLineCombinedChart.class);
        waitFor("the hour bars again", () -> again.getKlineChart().getData() != null);
        // Switching back to the hour period adds no kline request, so the hour bars come from what
        // was kept for XAUUSD.
        assertEquals(asked, backend.requests("/query/kline").size());
        // The kept hour data holds 200 candles.
        assertEquals(200, again.getKlineChart().getData().getCandleData().getDataSetByIndex(0).getValueCount());
    }

    @Test
    public void aPushMovesItsMinutesPointOrAddsTheNextMinuteAndAnOlderOneIsIgnored() {
        QuotationDetailActivity detail = QuotationDetailTest.open("XAUUSD");
        tap(detail, R.id.rbMinutes);
        View screen = detail.getWindow().getDecorView();
        MinutesLineChart chart = one(screen, MinutesChart.class).getMinutesChart();
        waitFor("the day's line", () -> chart.getData() != null);
        MinutesView view = one(screen, MinutesView.class);
        // The pushes below are handed over on the main thread one after the other, as the
        // detail hands them over, before any other push can come in between.
        List<Entry> points = chart.getData().getDataSetByIndex(0).getYVals();
        int count = points.size();
        // The point times are in milliseconds and quoteTime is in seconds, hence the division by
        // 1000. For example, lastTime 600000 gives 600 s, so the pushes below use 540, 600 and
        // 720.
        long lastTime = ((MinutesData) points.get(count - 1).getData()).time;
        float lastPrice = points.get(count - 1).getVal();

        // A push one minute older than the last point changes neither the count nor the last
        // value.
        view.updateLastData(quote("1000.5", lastTime / 1000 - 60));
        points = chart.getData().getDataSetByIndex(0).getYVals();
        assertEquals(count, points.size());
        assertEquals(lastPrice, points.get(count - 1).getVal(), 0.0001);

        // A push in the same minute replaces the last point's value.
        view.updateLastData(quote("1000.5", lastTime / 1000));
        points = chart.getData().getDataSetByIndex(0).getYVals();
        assertEquals(count, points.size());
        assertEquals(1000.5f, points.get(count - 1).getVal(), 0.0001);

        // A push two minutes later appends exactly one point, stamped with the pushed time: 720 s
        // becomes 720000 ms, which is lastTime + 120000.
        view.updateLastData(quote("1001.25", lastTime / 1000 + 120));
        points = chart.getData().getDataSetByIndex(0).getYVals();
        assertEquals(count + 1, points.size());
        assertEquals(1001.25f, points.get(count).getVal(), 0.0001);
        assertEquals(lastTime + 120_000, ((MinutesData) points.get(count).getData()).time);
    }

    /**
     * Sets only code, last and quoteTime, with the seconds given as a decimal string.
     */
    private static QuotationInfo quote(String last, long seconds) {
        QuotationInfo quote = new QuotationInfo();
        quote.code = "XAUUSD";
        quote.last = last;
        quote.quoteTime = String.valueOf(seconds);
        return quote;
    }
}
