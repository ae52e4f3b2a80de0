/*
 * Places pending orders on gold from the trade tab's pending screen. The screen shows a band
 * around the current price where no pending price is allowed; the side of the band the price is
 * on, together with buy or sell, picks the order type sent as cmd. Tests read the band's edges
 * from the screen and build every price relative to them. They then check the stop defaults, the
 * toasts that block bad input, the request fields, the stored order and the result dialog.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.PendingTradeFragment;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import standin.Request;
import standin.Trading;
import standin.Users;

/** Job 3: a pending order from the trade tab's pending screen. */
public class PendingOrderTest extends AppTest {

    /**
     * Strips everything but digits and dots, so a label such as ≥2350.20 parses as 2350.20; a
     * minus sign would be stripped too.
     */
    private static double number(PendingTradeFragment pending, int id) {
        return Double.parseDouble(TradeSteps.textOf(pending, id).replaceAll("[^0-9.]", ""));
    }

    /**
     * Formats with a dot and two decimals whatever the default locale, matching how the screen
     * shows gold prices.
     */
    private static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    @Test
    public void aBuyStopAboveTheBandWithStopsIsPlacedAndShown() {
        Users.User u = TradeSteps.logIn(backend);
        MainActivity main = TradeSteps.main();
        PendingTradeFragment pending = TradeSteps.pendingTab(main, "黄金美元");
        assertEquals("0.10", TradeSteps.textOf(pending, R.id.et_volume));

        // the band around the ask: ≤ ask - slippage, ≥ ask + slippage; the price starts one unit above it
        double max = number(pending, R.id.tv_price_range_max);
        double min = number(pending, R.id.tv_price_range_min);
        // The band is 0.40 wide, one 0.20 slippage on each side of the ask.
        assertEquals(0.40, max - min, 1e-9);
        assertTrue(TradeSteps.textOf(pending, R.id.tv_price_range_max).startsWith("≥"));
        type(main, R.id.et_price, price(max + 1));
        TradeSteps.tapIn(pending, R.id.tv_price_plus);
        // One plus tap adds 0.01 to the price, giving max+1.01.
        assertEquals(price(max + 1.01), TradeSteps.textOf(pending, R.id.et_price));

        TradeSteps.tapIn(pending, R.id.tv_set_stop);
        TradeSteps.tapIn(pending, R.id.iv_stop_profit);
        TradeSteps.tapIn(pending, R.id.iv_stop_loss);
        // Turning both stops on fills take profit at price + 0.20 and stop loss at price - 0.20:
        // max+1.21 and max+0.81.
        assertEquals(price(max + 1.21), TradeSteps.textOf(pending, R.id.et_stop_profit_volume));
        assertEquals(price(max + 0.81), TradeSteps.textOf(pending, R.id.et_stop_loss_volume));
        // Minus moves the stop loss to max+0.80; plus raises the volume from 0.10 to 0.20.
        TradeSteps.tapIn(pending, R.id.tv_stop_loss_minus);
        TradeSteps.tapIn(pending, R.id.tv_plus);
        assertEquals("0.20", TradeSteps.textOf(pending, R.id.et_volume));

        TradeSteps.tapIn(pending, R.id.tv_confirm);
        TradeSteps.tapDialogText("确定");
        waitFor("the pending order", () -> backend.trading.account(u.tranAccount).pending.size() == 1);
        Request order = backend.last("/trades/v2/order");
        assertEquals("XAUUSD", order.param("putSymbol"));
        // A buy priced above the band is sent as cmd 4.
        assertEquals("4", order.param("cmd"));
        // Sent prices are parsed as floats and compared within 1e-3, since a float near 2350 is
        // precise only to a few ten-thousandths.
        assertEquals(max + 1.01, Float.parseFloat(order.param("price")), 1e-3);
        assertEquals(max + 0.80, Float.parseFloat(order.param("sl")), 1e-3);
        assertEquals(max + 1.21, Float.parseFloat(order.param("tp")), 1e-3);
        assertEquals(0.2f, Float.parseFloat(order.param("volume")), 0);
        Trading.Order placed = backend.trading.account(u.tranAccount).pending.get(0);
        assertEquals(4, placed.cmd);

        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        TradeSteps.dialogText("挂单成功");
        TradeSteps.dialogText(price(placed.openPrice));
        TradeSteps.dialogText("买涨0.2手");
        TradeSteps.tapDialogText("查看挂单");
        settle(200);
        // The pending list in the assets tab shows the order's price once it loads.
        waitFor("the pending order in the assets tab", () -> texts(main).contains(price(placed.openPrice)));
    }

    @Test
    public void theChecksRunInTheirOrderAndTheSellTypeFollowsThePrice() {
        Users.User u = TradeSteps.logIn(backend);
        // Quick trade is set before the screen opens; with it the confirm button sends the order
        // without a confirm dialog.
        PreferenceUtil.setQuickTrade(true);
        MainActivity main = TradeSteps.main();
        PendingTradeFragment pending = TradeSteps.pendingTab(main, "黄金美元");
        // Switches the direction to sell before the band is read.
        TradeSteps.tapIn(pending, R.id.tv_buy_down);
        double max = number(pending, R.id.tv_price_range_max);
        double min = number(pending, R.id.tv_price_range_min);

        type(main, R.id.et_price, "");
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        assertEquals("挂单价格不能为空", ShadowToast.getTextOfLatestToast());
        // min + 0.2 lies in the middle of the band, so the price is refused.
        type(main, R.id.et_price, price(min + 0.2));
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        assertEquals("挂单价格不符合要求", ShadowToast.getTextOfLatestToast());

        // a sell above the band: stops must lie a slippage away on the losing and the winning side
        type(main, R.id.et_price, price(max + 0.99));
        // The plus tap makes the price max+1.00.
        TradeSteps.tapIn(pending, R.id.tv_price_plus);
        TradeSteps.tapIn(pending, R.id.tv_set_stop);
        TradeSteps.tapIn(pending, R.id.iv_stop_loss);
        TradeSteps.tapIn(pending, R.id.iv_stop_profit);
        type(main, R.id.et_stop_loss_volume, price(max + 1.1));
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        // For this sell at max+1.00 the stop loss must be at least price + 0.20 = max+1.20; the
        // toast prints the bound as a double, so a trailing zero drops (2351.20 shows as 2351.2).
        assertEquals("止损价格不能小于" + Double.parseDouble(price(max + 1.2)), ShadowToast.getTextOfLatestToast());
        type(main, R.id.et_stop_loss_volume, price(max + 1.2));
        type(main, R.id.et_stop_profit_volume, price(max + 0.9));
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        // Take profit must be at most price - 0.20 = max+0.80.
        assertEquals("止盈价格不能大于" + Double.parseDouble(price(max + 0.8)), ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_stop_profit_volume)).setText("");
        // Twenty minus taps leave the volume empty, which is refused.
        for (int i = 0; i < 20; i++) {
            TradeSteps.tapIn(pending, R.id.tv_minus);
        }
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        assertEquals("交易数量不能为空", ShadowToast.getTextOfLatestToast());
        // None of the refused tries sent an order request.
        assertTrue(backend.requests("/trades/v2/order").isEmpty());

        TradeSteps.tapIn(pending, R.id.tv_plus);
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        // After one plus tap the sell above the band is placed as a sell limit, cmd 3, carrying
        // the max+1.20 stop loss.
        waitFor("the sell limit", () -> backend.trading.account(u.tranAccount).pending.size() == 1);
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        TradeSteps.tapInDialog(R.id.iv_close);
        // A sell priced below the band is sent as cmd 5, a sell stop.
        type(main, R.id.et_price, price(min - 1));
        TradeSteps.tapIn(pending, R.id.tv_confirm);
        waitFor("the sell stop", () -> backend.trading.account(u.tranAccount).pending.size() == 2);

        List<Request> orders = backend.requests("/trades/v2/order");
        assertEquals("3", orders.get(0).param("cmd"));
        assertEquals(max + 1.2, Float.parseFloat(orders.get(0).param("sl")), 1e-3);
        assertEquals("5", orders.get(1).param("cmd"));
    }
}
