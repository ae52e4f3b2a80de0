package com.pelberen.chartcopy;

import charting.data.KLineData;
import charting.model.ADX;
import charting.model.ATR;
import charting.model.KDJ;
import charting.model.MACD;
import charting.model.RSI;
import charting.model.SAR;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator maths over K-line data ordered oldest first. A value that needs more bars than there
 * are so far is NaN. Every result carries the date of its bar.
 */
public class HqUtils {

    /**
     * Decimals of the prices of the product shown.
     */
    public static int leftScale = 2;

    /**
     * Price of a bar by the data index: 0 open, 1 high, 2 low, anything else close.
     */
    private static float price(KLineData data, int selectDataIndex) {
        switch (selectDataIndex) {
            case 0:
                return data.open;
            case 1:
                return data.high;
            case 2:
                return data.low;
            default:
                return data.close;
        }
    }

    /**
     * Simple moving average over period bars of the price chosen by selectDataIndex, written into
     * the list in place: into ma5 when period is HqDefaultValue.MA1, ma10 for MA2 and ma20 for MA3
     * (into each of them whose period it is). selectAverageIndex 0, the only kind, is the simple
     * mean. Returns the same list.
     */
    public static ArrayList<KLineData> getmovingAverage(ArrayList<KLineData> list, int selectDataIndex,
                                                       int selectAverageIndex, int period) {
        float sum = 0f;
        for (int i = 0; i < list.size(); i++) {
            sum += price(list.get(i), selectDataIndex);
            if (i >= period) {
                sum -= price(list.get(i - period), selectDataIndex);
            }
            float ma = period > 0 && i >= period - 1 ? sum / period : Float.NaN;
            KLineData data = list.get(i);
            if (period == HqDefaultValue.MA1)
                data.ma5 = ma;
            if (period == HqDefaultValue.MA2)
                data.ma10 = ma;
            if (period == HqDefaultValue.MA3)
                data.ma20 = ma;
        }
        return list;
    }

    /**
     * Bollinger bands in place: middle = mean of the last period closes, upper and lower = middle
     * plus and minus k standard deviations of those closes (population deviation, divided by
     * period). Returns the same list.
     */
    public static List<KLineData> getMaBOLL(ArrayList<KLineData> list, int period, int k) {
        for (int i = 0; i < list.size(); i++) {
            KLineData data = list.get(i);
            if (period <= 0 || i < period - 1) {
                data.maMid = Float.NaN;
                data.maUp = Float.NaN;
                data.maLow = Float.NaN;
                continue;
            }
            double sum = 0;
            for (int j = i - period + 1; j <= i; j++) {
                sum += list.get(j).close;
            }
            double mid = sum / period;
            double squares = 0;
            for (int j = i - period + 1; j <= i; j++) {
                double d = list.get(j).close - mid;
                squares += d * d;
            }
            double sd = Math.sqrt(squares / period);
            data.maMid = (float) mid;
            data.maUp = (float) (mid + k * sd);
            data.maLow = (float) (mid - k * sd);
        }
        return list;
    }

    /**
     * MACD: DIF = EMA(short) - EMA(long) of the close, DEA = EMA(signal) of DIF, bar = 2(DIF - DEA).
     * EMA(n) = (2 x + (n - 1) EMA') / (n + 1), started at the first value.
     */
    public static List<MACD> getMACD(List<KLineData> list, int shortPeriod, int longPeriod, int signalPeriod) {
        List<MACD> result = new ArrayList<>();
        double emaShort = 0;
        double emaLong = 0;
        double dea = 0;
        for (int i = 0; i < list.size(); i++) {
            double close = list.get(i).close;
            if (i == 0) {
                emaShort = close;
                emaLong = close;
            } else {
                emaShort = (2 * close + (shortPeriod - 1) * emaShort) / (shortPeriod + 1);
                emaLong = (2 * close + (longPeriod - 1) * emaLong) / (longPeriod + 1);
            }
            double dif = emaShort - emaLong;
            dea = i == 0 ? dif : (2 * dif + (signalPeriod - 1) * dea) / (signalPeriod + 1);

            MACD macd = new MACD();
            macd.dif = (float) dif;
            macd.dea = (float) dea;
            macd.macd = (float) (2 * (dif - dea));
            macd.date = list.get(i).date;
            result.add(macd);
        }
        return result;
    }

    /**
     * KDJ: RSV = (close - lowest low) / (highest high - lowest low) x 100 over the last n bars (or
     * all bars so far, when fewer), 50 when the high equals the low;
     * K = ((m1 - 1) K' + RSV) / m1, D = ((m2 - 1) D' + K) / m2, both starting from 50; J = 3K - 2D.
     */
    public static List<KDJ> getKDJ(List<KLineData> list, int n, int m1, int m2) {
        List<KDJ> result = new ArrayList<>();
        double k = 50;
        double d = 50;
        for (int i = 0; i < list.size(); i++) {
            float high = Float.NEGATIVE_INFINITY;
            float low = Float.POSITIVE_INFINITY;
            for (int j = Math.max(0, i - n + 1); j <= i; j++) {
                high = Math.max(high, list.get(j).high);
                low = Math.min(low, list.get(j).low);
            }
            double rsv = high == low ? 50 : ((double) list.get(i).close - low) / (high - low) * 100;
            k = ((m1 - 1) * k + rsv) / m1;
            d = ((m2 - 1) * d + k) / m2;

            KDJ kdj = new KDJ();
            kdj.k = (float) k;
            kdj.d = (float) d;
            kdj.j = (float) (3 * k - 2 * d);
            kdj.date = list.get(i).date;
            result.add(kdj);
        }
        return result;
    }

    /**
     * RSI of three periods, each after Wilder: the first average gain and loss are the means over
     * the first n changes, then avg = (avg' (n - 1) + change) / n; RSI = 100 - 100 / (1 + gain /
     * loss), 100 without losses and 50 without any change. NaN for the first n bars.
     */
    public static List<RSI> getRsi(List<KLineData> list, int n1, int n2, int n3) {
        float[] rsi1 = wilderRsi(list, n1);
        float[] rsi2 = wilderRsi(list, n2);
        float[] rsi3 = wilderRsi(list, n3);
        List<RSI> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RSI rsi = new RSI();
            rsi.rsi1 = rsi1[i];
            rsi.rsi2 = rsi2[i];
            rsi.rsi3 = rsi3[i];
            rsi.date = list.get(i).date;
            result.add(rsi);
        }
        return result;
    }

    private static float[] wilderRsi(List<KLineData> list, int n) {
        float[] result = new float[list.size()];
        double avgGain = 0;
        double avgLoss = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0 || n <= 0) {
                result[i] = Float.NaN;
                continue;
            }
            double change = list.get(i).close - list.get(i - 1).close;
            double gain = Math.max(change, 0);
            double loss = Math.max(-change, 0);
            if (i <= n) {
                avgGain += gain / n;
                avgLoss += loss / n;
                if (i < n) {
                    result[i] = Float.NaN;
                    continue;
                }
            } else {
                avgGain = (avgGain * (n - 1) + gain) / n;
                avgLoss = (avgLoss * (n - 1) + loss) / n;
            }
            if (avgLoss == 0) {
                result[i] = avgGain == 0 ? 50f : 100f;
            } else {
                result[i] = (float) (100 - 100 / (1 + avgGain / avgLoss));
            }
        }
        return result;
    }

    /**
     * True range of a bar: the largest of high - low, |high - previous close| and |low - previous
     * close|; high - low for the first bar.
     */
    private static double trueRange(List<KLineData> list, int i) {
        KLineData data = list.get(i);
        double range = data.high - data.low;
        if (i == 0)
            return range;
        float prevClose = list.get(i - 1).close;
        return Math.max(range, Math.max(Math.abs(data.high - prevClose), Math.abs(data.low - prevClose)));
    }

    /**
     * ATR: mean of the true ranges of the last n bars. NaN for the first n - 1 bars.
     */
    public static List<ATR> getAtr(List<KLineData> list, int n) {
        List<ATR> result = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += trueRange(list, i);
            if (i >= n) {
                sum -= trueRange(list, i - n);
            }
            ATR atr = new ATR();
            atr.atr = n > 0 && i >= n - 1 ? (float) (sum / n) : Float.NaN;
            atr.date = list.get(i).date;
            result.add(atr);
        }
        return result;
    }

    /**
     * ADX after Wilder. From the second bar on: +DM = high - previous high when that is positive
     * and larger than previous low - low, else 0; -DM the other way round; TR the true range.
     * TR, +DM and -DM are smoothed: the first value is the sum over bars 1..n, then
     * S = S' - S' / n + x. +DI = 100 S(+DM) / S(TR), -DI likewise, DX = 100 |+DI - -DI| / (+DI +
     * -DI). The first ADX is the mean of the first n DX values (bar 2n - 1), then
     * ADX = (ADX' (n - 1) + DX) / n. NaN before bar 2n - 1.
     */
    public static List<ADX> getAdx(List<KLineData> list, int n) {
        List<ADX> result = new ArrayList<>();
        double smoothTr = 0;
        double smoothPlus = 0;
        double smoothMinus = 0;
        double dxSum = 0;
        double adx = Double.NaN;
        for (int i = 0; i < list.size(); i++) {
            ADX item = new ADX();
            item.adx = Float.NaN;
            item.date = list.get(i).date;
            result.add(item);
            if (i == 0 || n <= 0)
                continue;

            KLineData data = list.get(i);
            KLineData prev = list.get(i - 1);
            double up = data.high - prev.high;
            double down = prev.low - data.low;
            double plusDm = up > down && up > 0 ? up : 0;
            double minusDm = down > up && down > 0 ? down : 0;
            double tr = trueRange(list, i);

            if (i <= n) {
                smoothTr += tr;
                smoothPlus += plusDm;
                smoothMinus += minusDm;
                if (i < n)
                    continue;
            } else {
                smoothTr = smoothTr - smoothTr / n + tr;
                smoothPlus = smoothPlus - smoothPlus / n + plusDm;
                smoothMinus = smoothMinus - smoothMinus / n + minusDm;
            }

            double plusDi = smoothTr == 0 ? 0 : 100 * smoothPlus / smoothTr;
            double minusDi = smoothTr == 0 ? 0 : 100 * smoothMinus / smoothTr;
            double diSum = plusDi + minusDi;
            double dx = diSum == 0 ? 0 : 100 * Math.abs(plusDi - minusDi) / diSum;

            if (i < 2 * n - 1) {
                dxSum += dx;
            } else if (i == 2 * n - 1) {
                dxSum += dx;
                adx = dxSum / n;
            } else {
                adx = (adx * (n - 1) + dx) / n;
            }
            item.adx = (float) adx;
        }
        return result;
    }

    /**
     * Parabolic SAR after Wilder, with acceleration step and maximum. The first trend is up when
     * the second close is not below the first; the first SAR (bar 1) is then the first low and the
     * extreme point the first high (down: first high and first low). Each next SAR =
     * SAR' + AF (EP - SAR'), kept below the two previous lows in an up trend (above the two previous
     * highs in a down trend). A new extreme raises AF by step up to max. A bar crossing the SAR
     * turns the trend: the SAR becomes the old extreme point, the extreme point the bar's low (high)
     * and AF goes back to step. NaN for bar 0.
     */
    public static List<SAR> getSar(List<KLineData> list, float step, float max) {
        List<SAR> result = new ArrayList<>();
        if (list.isEmpty())
            return result;

        SAR first = new SAR();
        first.sar = Float.NaN;
        first.date = list.get(0).date;
        result.add(first);
        if (list.size() < 2)
            return result;

        boolean up = list.get(1).close >= list.get(0).close;
        double sar = up ? list.get(0).low : list.get(0).high;
        double ep = up ? list.get(0).high : list.get(0).low;
        double af = step;

        for (int i = 1; i < list.size(); i++) {
            KLineData data = list.get(i);
            if (i > 1) {
                KLineData prev = list.get(i - 1);
                KLineData prev2 = list.get(i - 2);
                sar = sar + af * (ep - sar);
                if (up) {
                    sar = Math.min(sar, Math.min(prev.low, prev2.low));
                } else {
                    sar = Math.max(sar, Math.max(prev.high, prev2.high));
                }
            }

            if (up && data.low < sar) {
                up = false;
                sar = ep;
                ep = data.low;
                af = step;
            } else if (!up && data.high > sar) {
                up = true;
                sar = ep;
                ep = data.high;
                af = step;
            } else if (up && data.high > ep) {
                ep = data.high;
                af = Math.min(af + step, max);
            } else if (!up && data.low < ep) {
                ep = data.low;
                af = Math.min(af + step, max);
            }

            SAR item = new SAR();
            item.sar = (float) sar;
            item.date = data.date;
            result.add(item);
        }
        return result;
    }
}
