/*
 * Checks the assets part of the trade tab: the account header built from balance, floating profit
 * and used margin, the held-positions list, and the pending-orders list with one order cancelled;
 * a second test checks that each header entry opens its screen. Orders are seeded on the fake
 * backend before the main activity opens. The test then switches sub-tabs by their visible text
 * and waits for lists and figures that load asynchronously.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.activity.TransHistoryActivity;
import com.pelberen.app.trade.dialog.CancelOrderSuccessDialog;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsFragment;
import com.pelberen.app.trade.fragment.HeldFragment;
import com.pelberen.app.trade.fragment.MyPendingFragment;
import com.pelberen.app.trade.fragment.TradeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.Users;

/** Job 4: the trade tab's assets: the account header, held positions and pending orders. */
public class AssetsTest extends AppTest {

    @Test
    public void theAccountAndPositionsFollowTheFeedAndAPendingOrderIsCancelled() {
        Users.User u = TradeSteps.logIn(backend);
        // Two market positions (cmd 0 and 1) and two pending orders (cmd 2 and 5); volumes are in
        // hundredths of a lot, so 100 shows as 1.00 lot.
        TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        TradeSteps.order(backend, u, 900002, "XAUUSD", 1, 50, 2350);
        TradeSteps.order(backend, u, 900003, "USDJPY", 2, 30, 140.0);
        TradeSteps.order(backend, u, 900004, "GBPUSD", 5, 20, 1.2);
        MainActivity main = TradeSteps.main();
        TradeFragment trade = TradeSteps.tradeTab(main);
        AssetsFragment assets = TradeSteps.child(trade, "AssetsFragment");
        // away to the market screen and the home tab, then back: the assets follow the feed again
        TradeSteps.tapText(main, "市价交易");
        tap(main, R.id.tv_home);
        tap(main, R.id.tv_trade);
        TradeSteps.tapText(main, "资产");
        waitFor("the account", () -> TradeSteps.textOf(assets, R.id.tv_balance).equals("10000.00"));
        // Used margin 900 is the total over the two open positions; the pending orders add nothing
        // to it.
        assertEquals("900.00", TradeSteps.textOf(assets, R.id.tv_used_promise_money));

        HeldFragment held = TradeSteps.child(assets, "HeldFragment");
        RecyclerView rows = held.requireView().findViewById(R.id.rv);
        // Only the two open positions are listed, not the two pending orders.
        waitFor("the positions", () -> rows.getChildCount() == 2);
        assertTrue(texts(main).containsAll(java.util.List.of("欧元美元", "买涨", "1.00手", "黄金美元", "买跌", "0.50手", "2350.00")));
        String price = TradeSteps.textOf(held, R.id.tv_current_price);
        String equity = TradeSteps.textOf(assets, R.id.tv_assets);
        // Waiting for both price and equity to change ensures the header has redrawn from a price
        // tick before the formula is checked.
        waitFor("a price move", () -> !TradeSteps.textOf(held, R.id.tv_current_price).equals(price)
                && !TradeSteps.textOf(assets, R.id.tv_assets).equals(equity));
        // equity = balance + credit + floating profit; the ratio is equity over used margin
        double profit = Double.parseDouble(TradeSteps.textOf(assets, R.id.tv_profit));
        // No credit is set here, so equity is 10000 plus profit, and the ratio is e.g.
        // 10090/900×100 = 1121.11%.
        assertEquals(String.format(Locale.US, "%.2f", 10000 + profit), TradeSteps.textOf(assets, R.id.tv_assets));
        assertEquals(String.format(Locale.US, "%.2f%%", (10000 + profit) / 900 * 100),
                TradeSteps.textOf(assets, R.id.tv_promise_money_rate));

        TradeSteps.tapText(main, "挂单");
        MyPendingFragment pending = TradeSteps.child(assets, "MyPendingFragment");
        RecyclerView orders = pending.requireView().findViewById(R.id.rv);
        waitFor("the pending orders", () -> orders.getChildCount() == 2);
        assertTrue(texts(main).containsAll(java.util.List.of("美元日元", "0.30手", "140.000", "英镑美元", "0.20手", "1.20000")));
        // Selects the USDJPY pending row by its price, then cancels it through the confirm dialog.
        TradeSteps.tapRow(orders, "140.000");
        TradeSteps.tapText(main, "撤单");
        TradeSteps.tapDialogText("确定");
        waitFor("the cancel", () -> ShadowDialog.getLatestDialog() instanceof CancelOrderSuccessDialog);
        // The cancel request carries the chosen order's ticket.
        assertEquals("900003", backend.last("/trades/v2/cancel").param("ticket"));
        TradeSteps.dialogText("撤单成功");
        waitFor("the list without it", () -> orders.getChildCount() == 1 && !texts(main).contains("140.000"));
        // The backend drops the cancelled order, leaving the GBPUSD one.
        assertEquals(1, backend.trading.account(u.tranAccount).pending.size());
        // The buy-up button in the success dialog switches the trade tab to its market screen,
        // seen from the left title and the visible market fragment.
        TradeSteps.tapDialogText("买涨");
        assertEquals("市价交易", ((android.widget.TextView) trade.requireView().findViewById(R.id.tv_left)).getText().toString());
        androidx.fragment.app.Fragment market = TradeSteps.child(trade, "CurrentPriceTradeFragment");
        assertTrue(market.isVisible());
    }

    @Test
    public void eachHeaderEntryOpensItsScreen() {
        TradeSteps.logIn(backend);
        MainActivity main = TradeSteps.main();
        TradeFragment trade = TradeSteps.tradeTab(main);
        AssetsFragment assets = TradeSteps.child(trade, "AssetsFragment");
        TradeSteps.tapIn(assets, R.id.iv_account_detail);
        nextStarted(AssetsDetailActivity.class);
        TradeSteps.tapText(main, "账户分析");
        nextStarted(AccountAnalysisActivity.class);
        TradeSteps.tapText(main, "历史交易");
        nextStarted(TradeQueryActivity.class);
        TradeSteps.tapText(main, "资金流水");
        nextStarted(TransHistoryActivity.class);
        TradeSteps.tapText(main, "账户类型说明");
        nextStarted(H5Activity.class);
        TradeSteps.tapText(main, "出入金");
        TradeSteps.waitStarted(ChooseDepositWithdrawActivity.class);
        // The balance's question mark opens a tip dialog named after that figure.
        TradeSteps.tapText(main, "余额 ?");
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        TradeSteps.dialogText("余额");
    }
}
