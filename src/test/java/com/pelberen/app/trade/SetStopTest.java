package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.activity.SetStopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import standin.Request;
import standin.Trading;
import standin.Users;

/** Job 6: stop-loss and take-profit of a position, from its detail screen. */
public class SetStopTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A limit label is a one-character sign (≤ or ≥) followed by the price, so substring(1) drops
     * the sign before parsing: "≤1.08480" gives 1.0848.
     */
    private static double limit(Activity screen, int id) {
        return Double.parseDouble(text(screen, id).substring(1));
    }

    @Test
    public void stopsAwayFromTheLimitsAreSetWithTheirPredictedProfitAndShownOnTheDetail() {
        Users.User u = TradeSteps.logIn(backend);
        Trading.Order position = TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        OrderDetailActivity detail = OrderDetailTest.openPosition(TradeSteps.main(), "欧元美元");
        tap(detail, R.id.tv_set_stop);
        SetStopActivity stop = follow(SetStopActivity.class);

        // a buy: stop-loss at most, take-profit at least a slippage (20 points) from the price
        double price = Double.parseDouble(text(stop, R.id.tv_close_price));
        assertEquals("1.08000", text(stop, R.id.tv_open_price));
        assertTrue(text(stop, R.id.tv_stop_loss_price).startsWith("≤"));
        // A five-digit quote's 20 points are 0.0002, so with a close of 1.08500 the stop-loss must
        // be at most 1.08480 and the take-profit at least 1.08520.
        assertEquals(price - 0.0002, limit(stop, R.id.tv_stop_loss_price), 1e-9);
        assertEquals(price + 0.0002, limit(stop, R.id.tv_stop_profit_price), 1e-9);
        // the fields start at the limits of the price when the screen opened
        double startTp = Double.parseDouble(text(stop, R.id.et_sp));
        // The fields start at the two limits, which lie 0.0002 on either side of the price and so
        // 0.0004 apart.
        assertEquals(0.0004, startTp - Double.parseDouble(text(stop, R.id.et_sl)), 1e-9);
        // Twenty taps on each button; the take-profit is then checked to have moved 0.0002, one
        // point per tap.
        for (int i = 0; i < 20; i++) {
            tap(stop, R.id.iv_stop_profit_add);
            tap(stop, R.id.iv_stop_loss_sub);
        }
        double tp = Double.parseDouble(text(stop, R.id.et_sp));
        double sl = Double.parseDouble(text(stop, R.id.et_sl));
        assertEquals(startTp + 0.0002, tp, 1e-9);
        // predicted profit at each: 1 lot, 100000 per point
        assertEquals(String.format(Locale.US, "%,.2f", (tp - 1.08) * 100000), text(stop, R.id.tv_predict_fl_tp));
        assertEquals(String.format(Locale.US, "%,.2f", (sl - 1.08) * 100000), text(stop, R.id.tv_predict_fl_sl));

        tap(stop, R.id.tv_confirm);
        waitFor("the change", () -> stop.isFinishing());
        // The screen finishing means the change was answered; the request carries the ticket and
        // both prices exactly as the fields held them.
        Request modify = backend.last("/trades/v2/modify");
        assertEquals("900001", modify.param("ticket"));
        assertEquals(tp, Double.parseDouble(modify.param("tp")), 1e-9);
        assertEquals(sl, Double.parseDouble(modify.param("sl")), 1e-9);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(tp, position.tp, 1e-9);
        assertEquals(sl, position.sl, 1e-9);
        assertEquals(text(stop, R.id.et_sp), text(detail, R.id.tv_sp));
        assertEquals(text(stop, R.id.et_sl), text(detail, R.id.tv_sl));
    }

    @Test
    public void aSellsStopsAreCheckedAgainstItsLimitsAndAnEmptyOneIsNone() {
        Users.User u = TradeSteps.logIn(backend);
        Trading.Order position = TradeSteps.order(backend, u, 900002, "XAUUSD", 1, 50, 2350);
        OrderDetailActivity detail = OrderDetailTest.openPosition(TradeSteps.main(), "黄金美元");
        tap(detail, R.id.tv_set_stop);
        SetStopActivity stop = follow(SetStopActivity.class);

        // a sell: stop-loss at least, take-profit at most a slippage (0.20) from the price
        assertTrue(text(stop, R.id.tv_stop_loss_price).startsWith("≥"));
        // For a sell the stop-loss limit lies above the price and the take-profit limit below it,
        // 0.20 on each side, hence 0.40 apart.
        double slLimit = limit(stop, R.id.tv_stop_loss_price);
        double tpLimit = limit(stop, R.id.tv_stop_profit_price);
        assertEquals(0.40, slLimit - tpLimit, 1e-9);
        // A stop-loss one below its ≥ limit is refused with a toast before anything is sent.
        type(stop, R.id.et_sl, String.format(Locale.US, "%.2f", slLimit - 1));
        tap(stop, R.id.tv_confirm);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止损价不能低于"));
        // With a valid stop-loss, a take-profit one above its ≤ limit is refused next.
        type(stop, R.id.et_sl, String.format(Locale.US, "%.2f", slLimit + 1));
        type(stop, R.id.et_sp, String.format(Locale.US, "%.2f", tpLimit + 1));
        tap(stop, R.id.tv_confirm);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("止盈价不能高于"));
        assertTrue(backend.requests("/trades/v2/modify").isEmpty());

        // An emptied take-profit is not refused: it is sent as 0, stored as 0 and shown on the
        // detail as "未设置".
        type(stop, R.id.et_sp, "");
        tap(stop, R.id.tv_confirm);
        waitFor("the change", () -> stop.isFinishing());
        assertEquals(0, Double.parseDouble(backend.last("/trades/v2/modify").param("tp")), 0);
        assertEquals(slLimit + 1, position.sl, 1e-9);
        assertEquals(0, position.tp, 0);
        assertEquals("未设置", text(detail, R.id.tv_sp));
    }
}
