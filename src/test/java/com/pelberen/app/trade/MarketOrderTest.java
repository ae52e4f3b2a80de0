/*
 * Places market orders from the trade tab's market screen against the fake backend. One test picks
 * gold, raises the volume and confirms a buy, then follows the request, the stored position, the
 * result dialog and the jump to the held list. The other shows that zero lots or too little money
 * stop the order with a toast before any request is sent.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.app.trade.fragment.HeldFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Request;
import standin.Trading;
import standin.Users;

/** Job 2: a market order from the trade tab's market screen. */
public class MarketOrderTest extends AppTest {

    @Test
    public void buyingUpGoldOpensAPositionAtTheShownAskAndShowsIt() {
        Users.User u = TradeSteps.logIn(backend);
        MainActivity main = TradeSteps.main();
        CurrentPriceTradeFragment market = TradeSteps.marketTab(main);

        TradeSteps.tapIn(market, R.id.ll_product);
        // The product picker is a dialog whose list row is tapped by the product's name.
        TradeSteps.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "黄金美元");
        assertEquals("XAUUSD", TradeSteps.textOf(market, R.id.tv_code));
        TradeSteps.tapIn(market, R.id.tv_plus);
        assertEquals("0.60", TradeSteps.textOf(market, R.id.et_volume));

        TradeSteps.tapIn(market, R.id.ll_buy_up);
        TradeSteps.dialogText("确定以当前价格买涨吗？");
        // The ask is read while the confirm dialog is open, just before confirming, so it matches
        // the price the order sends.
        String ask = TradeSteps.textOf(market, R.id.tv_buy_up);
        TradeSteps.tapInDialog(R.id.tv_sure);
        waitFor("the position", () -> backend.trading.account(u.tranAccount).open.size() == 1);
        Request order = backend.last("/trades/v2/order");
        assertEquals("XAUUSD", order.param("putSymbol"));
        assertEquals("0", order.param("cmd"));
        // cmd 0 is a buy up; the volume is sent in lots (0.6) while the backend keeps hundredths
        // (60), and the deviation is sent as 0.2.
        assertEquals(0.6f, Float.parseFloat(order.param("volume")), 0);
        assertEquals(Float.parseFloat(ask), Float.parseFloat(order.param("price")), 0);
        assertEquals(0.2f, Float.parseFloat(order.param("deviation")), 1e-6);

        Trading.Order position = backend.trading.account(u.tranAccount).open.get(0);
        assertEquals(60, position.volume);
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        TradeSteps.dialogText("开仓成功");
        TradeSteps.dialogText("黄金美元");
        TradeSteps.dialogText(String.format("%.2f", position.openPrice));
        TradeSteps.dialogText("买涨0.6手");

        TradeSteps.tapDialogText("查看持仓");
        // Gives the tab switch from the result dialog time to finish before the held list is
        // looked up by fragment tag.
        settle(200);
        HeldFragment held = TradeSteps.child(TradeSteps.child(
                main.getSupportFragmentManager().findFragmentByTag("Trade"), "AssetsFragment"), "HeldFragment");
        waitFor("the new position", () -> held.requireView().isShown() && texts(main).contains("0.60手"));
    }

    @Test
    public void noLotsOrNoMoneySendNoOrder() {
        Users.User u = TradeSteps.logIn(backend);
        MainActivity main = TradeSteps.main();
        CurrentPriceTradeFragment market = TradeSteps.marketTab(main);

        // A volume of zero is refused as an empty lot count.
        type(main, R.id.et_volume, "0");
        TradeSteps.tapIn(market, R.id.ll_buy_down);
        TradeSteps.tapInDialog(R.id.tv_sure);
        assertEquals("交易手数不能为空", ShadowToast.getTextOfLatestToast());

        synchronized (backend.trading) {
            // With a balance of 5 the free margin cannot cover the order.
            backend.trading.account(u.tranAccount).balance = 5;
        }
        // Going to the assets tab and back, then settling, lets the market screen reload the
        // account before the retry.
        TradeSteps.tapText(main, "资产");
        TradeSteps.tapText(main, "市价交易");
        settle(500);
        TradeSteps.tapIn(market, R.id.tv_plus);
        TradeSteps.tapIn(market, R.id.ll_buy_down);
        TradeSteps.tapInDialog(R.id.tv_sure);
        assertEquals("可用保证金不足，请先入金", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the backend: there is no order request and no position.
        assertNull(backend.last("/trades/v2/order"));
        assertTrue(backend.trading.account(u.tranAccount).open.isEmpty());
    }
}
