/*
 * Checks each HqUtils indicator against values worked by hand on one fixed six-bar series, using
 * small periods so every window and smoothing step can be traced. Each test builds fresh bars,
 * calls one HqUtils method and compares per-bar fields within E, with NaN marking bars before the
 * indicator has enough history. The moving-average test changes the static HqDefaultValue.MA1 and
 * puts it back in a finally block, since which field a period fills depends on that value.
 */
package com.pelberen.app.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelberen.chartcopy.HqDefaultValue;
import com.pelberen.chartcopy.HqUtils;

import charting.data.KLineData;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;
import charting.model.SAR;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart indicators on six bars (close / high / low, oldest first: 10/10.5/9.5, 11/11.5/10,
 * 12/12.5/11, 11/12/10.5, 13/13.5/11.5, 9.5/12/9), each value worked out by hand.
 */
public class IndicatorTest {

    /**
     * The hand-worked values are given to three to five decimals, so 0.001 absorbs their rounding.
     */
    private static final float E = 0.001f;

    private static ArrayList<KLineData> bars() {
        float[][] rows = {{10, 10.5f, 9.5f}, {11, 11.5f, 10}, {12, 12.5f, 11}, {11, 12, 10.5f}, {13, 13.5f, 11.5f},
                {9.5f, 12, 9}};
        ArrayList<KLineData> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            KLineData d = new KLineData();
            d.close = rows[i][0];
            d.high = rows[i][1];
            d.low = rows[i][2];
            // Open equals close and bar i is dated 1000 * i, e.g. bar 2 is dated 2000, which the
            // MACD test checks is carried through.
            d.open = d.close;
            d.date = 1000L * i;
            list.add(d);
        }
        return list;
    }

    private static void nan(float value) {
        // Used for bars before an indicator's window or smoothing has started.
        assertTrue("NaN expected, was " + value, Float.isNaN(value));
    }

    @Test
    public void movingAverageFillsTheLineOfItsPeriodFromTheCloses() {
        int ma1 = HqDefaultValue.MA1;
        // With MA1 set to 3, a period of 3 fills the ma5 field, which is the line the asserts
        // read.
        HqDefaultValue.MA1 = 3;
        try {
            // MA3: (10+11+12)/3, (11+12+11)/3, (12+11+13)/3, (11+13+9.5)/3
            List<KLineData> list = HqUtils.getmovingAverage(bars(), 3, 0, 3);
            nan(list.get(0).ma5);
            nan(list.get(1).ma5);
            assertEquals(11f, list.get(2).ma5, E);
            assertEquals(11.3333f, list.get(3).ma5, E);
            assertEquals(12f, list.get(4).ma5, E);
            assertEquals(11.1667f, list.get(5).ma5, E);
            // a period that is none of MA1..MA3 fills no line
            nan(list.get(5).ma10);
        } finally {
            HqDefaultValue.MA1 = ma1;
        }
    }

    @Test
    public void bollingerBandsAreTheMeanAndKPopulationDeviations() {
        // closes 10, 11, 12: mean 11, deviation sqrt(2/3); closes 11, 13, 9.5: mean 11.1667,
        // deviation sqrt(6.1667/3)
        List<KLineData> list = HqUtils.getMaBOLL(bars(), 3, 2);
        // Bar 1 has only two closes, too few for period 3.
        nan(list.get(1).maMid);
        assertEquals(11f, list.get(2).maMid, E);
        // 11 + 2 * sqrt(2/3) = 11 + 2 * 0.8165 = 12.6330, and the lower band is 11 - 1.6330 =
        // 9.3670.
        assertEquals(12.6330f, list.get(2).maUp, E);
        assertEquals(9.3670f, list.get(2).maLow, E);
        assertEquals(11.1667f, list.get(5).maMid, E);
        assertEquals(14.0341f, list.get(5).maUp, E);
        assertEquals(8.2992f, list.get(5).maLow, E);
    }

    @Test
    public void macdIsTheDifferenceOfTwoEmasWithItsSignal() {
        // EMA2 = (2x + EMA')/3, EMA3 = (2x + 2 EMA')/4, DEA2 = (2 DIF + DEA')/3, bar = 2 (DIF - DEA)
        List<MACD> macd = HqUtils.getMACD(bars(), 2, 3, 2);
        // Both EMAs start at the first close, so DIF starts at 0.
        assertEquals(0f, macd.get(0).dif, E);
        // Bar 1: EMA2 = (22 + 10) / 3 = 10.6667, EMA3 = (22 + 20) / 4 = 10.5, so DIF = 0.16667,
        // DEA = 2 * 0.16667 / 3 = 0.11111, and the bar is 2 * (0.16667 - 0.11111) = 0.11111.
        assertEquals(0.16667f, macd.get(1).dif, E);
        assertEquals(0.11111f, macd.get(1).dea, E);
        assertEquals(0.11111f, macd.get(1).macd, E);
        assertEquals(0.30556f, macd.get(2).dif, E);
        assertEquals(0.24074f, macd.get(2).dea, E);
        assertEquals(0.12963f, macd.get(2).macd, E);
        assertEquals(2000L, macd.get(2).date);
    }

    @Test
    public void kdjSmoothsTheRawStochasticFromFifty() {
        // RSV 50, 75, 83.333; K = (2K' + RSV)/3, D = (2D' + K)/3, J = 3K - 2D
        List<KDJ> kdj = HqUtils.getKDJ(bars(), 3, 3, 3);
        // K and D start at 50, so J = 3 * 50 - 2 * 50 = 50.
        assertEquals(50f, kdj.get(0).k, E);
        assertEquals(50f, kdj.get(0).d, E);
        assertEquals(50f, kdj.get(0).j, E);
        // Bar 1: RSV = (11 - 9.5) / (11.5 - 9.5) * 100 = 75 over the lows and highs so far, so K =
        // (2 * 50 + 75) / 3 = 58.333 and D = (100 + 58.333) / 3 = 52.778.
        assertEquals(58.333f, kdj.get(1).k, E);
        assertEquals(52.778f, kdj.get(1).d, E);
        assertEquals(69.444f, kdj.get(1).j, E);
        assertEquals(66.667f, kdj.get(2).k, E);
        assertEquals(57.407f, kdj.get(2).d, E);
        assertEquals(85.185f, kdj.get(2).j, E);
    }

    @Test
    public void rsiAveragesGainsAndLossesAfterWilder() {
        // changes +1, +1, -1, +2, -3.5; RSI2: gain/loss 1/0, .5/.5, 1.25/.25, .625/1.875
        List<RSI> rsi = HqUtils.getRsi(bars(), 2, 3, 2);
        nan(rsi.get(0).rsi1);
        nan(rsi.get(1).rsi1);
        // Two rises and no fall give RSI 100; the next bar's 0.5 / 0.5 gives 50, and bar 5's 0.625
        // / 1.875 gives 100 * 0.625 / 2.5 = 25.
        assertEquals(100f, rsi.get(2).rsi1, E);
        assertEquals(50f, rsi.get(3).rsi1, E);
        assertEquals(83.333f, rsi.get(4).rsi1, E);
        assertEquals(25f, rsi.get(5).rsi1, E);
        // RSI2 has period 3 and is still empty at bar 2; RSI3 has period 2 like RSI1, so the two
        // agree.
        nan(rsi.get(2).rsi2);
        assertEquals(rsi.get(5).rsi1, rsi.get(5).rsi3, E);
    }

    @Test
    public void atrIsTheMeanTrueRange() {
        // true ranges 1, 1.5, 1.5, 1.5, 2.5 (|13.5 - 11|), 4 (|9 - 13|)
        List<ATR> atr = HqUtils.getAtr(bars(), 2);
        nan(atr.get(0).atr);
        // Bar 1's true range is 11.5 - 10 = 1.5, and its mean with bar 0's range of 1 is 1.25; bar
        // 5's is (2.5 + 4) / 2 = 3.25.
        assertEquals(1.25f, atr.get(1).atr, E);
        assertEquals(1.5f, atr.get(2).atr, E);
        assertEquals(1.5f, atr.get(3).atr, E);
        assertEquals(2f, atr.get(4).atr, E);
        assertEquals(3.25f, atr.get(5).atr, E);
    }

    @Test
    public void adxStartsAtBarTwoNMinusOneAndSmoothsTheDirectionalIndex() {
        // DX 100 (bar 2), 33.333 (bar 3), 77.778 (bar 4), 44.828 (bar 5)
        List<ADX> adx = HqUtils.getAdx(bars(), 2);
        // With n = 2, the first ADX is at bar 3, the mean DX of bars 2 and 3: (100 + 33.333) / 2 =
        // 66.667; after that, (72.222 + 44.828) / 2 = 58.525 at bar 5.
        nan(adx.get(1).adx);
        nan(adx.get(2).adx);
        assertEquals(66.667f, adx.get(3).adx, E);
        assertEquals(72.222f, adx.get(4).adx, E);
        assertEquals(58.525f, adx.get(5).adx, E);
    }

    @Test
    public void sarFollowsTheUpTrendAndTurnsToTheOldExtreme() {
        // up from bar 1: SAR 9.5, 9.5 (9.58 held under the lows), 9.68, 9.8492; bar 5's low 9 is
        // under 10.1413, so the SAR turns to the extreme high 13.5
        List<SAR> sar = HqUtils.getSar(bars(), 0.02f, 0.2f);
        // Bar 0 has no earlier bar to set a trend, so its SAR is NaN.
        nan(sar.get(0).sar);
        assertEquals(9.5f, sar.get(1).sar, E);
        assertEquals(9.5f, sar.get(2).sar, E);
        assertEquals(9.68f, sar.get(3).sar, E);
        assertEquals(9.8492f, sar.get(4).sar, E);
        // Bar 5 breaks below the rising SAR, so it flips to the up-trend's extreme high.
        assertEquals(13.5f, sar.get(5).sar, E);
    }
}
