package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.app.trade.fragment.PendingTradeFragment;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Users;

/** Rules the order screens and the history rest on: lots by account level, refusals, quick trade, paging. */
public class TradeRulesTest extends AppTest {

    @Test
    public void aTopLevelAccountStartsAndStepsByWholeLots() {
        // The user is created and given its level here, then logged in with logInAs, because logIn
        // would add the same phone again.
        Users.User u = backend.users.add(TradeSteps.PHONE, TradeSteps.PASSWORD);
        u.accountLevel = "高端账户";
        u.certStatus = 1;
        TradeSteps.logInAs(u);
        MainActivity main = TradeSteps.main();
        CurrentPriceTradeFragment market = TradeSteps.marketTab(main);
        // At this level the market screen starts at 2.00 lots, its smallest quick pick reads "1手",
        // and plus steps one whole lot, 2.00 to 3.00.
        assertEquals("2.00", TradeSteps.textOf(market, R.id.et_volume));
        assertEquals("1手", TradeSteps.textOf(market, R.id.tv_volume_001));
        TradeSteps.tapIn(market, R.id.tv_plus);
        assertEquals("3.00", TradeSteps.textOf(market, R.id.et_volume));

        TradeSteps.tapText(main, "挂单交易");
        PendingTradeFragment pending = TradeSteps.child(main.getSupportFragmentManager().findFragmentByTag("Trade"), "PendingTradeFragment");
        // The pending screen fills its volume only after it loads, so the test waits for 1.00
        // before stepping it to 2.00.
        waitFor("the lots", () -> TradeSteps.textOf(pending, R.id.et_volume).equals("1.00"));
        TradeSteps.tapIn(pending, R.id.tv_plus);
        assertEquals("2.00", TradeSteps.textOf(pending, R.id.et_volume));
    }

    @Test
    public void aRefusedOrderACancelledConfirmAndAQuickTradeLeaveTradingOpen() {
        Users.User u = TradeSteps.logIn(backend);
        synchronized (backend.trading) {
            backend.trading.account(u.tranAccount).balance = 100;
        }
        MainActivity main = TradeSteps.main();
        CurrentPriceTradeFragment market = TradeSteps.marketTab(main);
        // Ten lots against a balance of 100: the confirmation is accepted, the server refuses with
        // the free-margin toast and no position is opened.
        TradeSteps.tapText(main, "10手");
        TradeSteps.tapIn(market, R.id.ll_buy_up);
        TradeSteps.tapDialogText("确定");
        waitFor("the refusal", () -> "可用保证金不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.trading.account(u.tranAccount).open.isEmpty());

        // Cancelling does not turn asking off: the next tap shows a new AskOrderDialog, not the
        // cancelled one.
        TradeSteps.tapIn(market, R.id.ll_buy_up);
        Dialog asked = ShadowDialog.getLatestDialog();
        TradeSteps.tapDialogText("取消");
        TradeSteps.tapIn(market, R.id.ll_buy_up);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AskOrderDialog);
        assertNotSame(asked, ShadowDialog.getLatestDialog());
        TradeSteps.tapDialogText("取消");

        synchronized (backend.trading) {
            backend.trading.account(u.tranAccount).balance = 10000;
        }
        // With quick trade on and the balance at 10000, the sell goes out as cmd 1 without a
        // confirmation and ends in the result dialog showing "买跌0.5手".
        PreferenceUtil.setQuickTrade(true);
        TradeSteps.tapText(main, "0.5手");
        TradeSteps.tapIn(market, R.id.ll_buy_down);
        waitFor("the sell", () -> backend.trading.account(u.tranAccount).open.size() == 1);
        assertEquals("1", backend.last("/trades/v2/order").param("cmd"));
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        TradeSteps.dialogText("买跌0.5手");
    }

    @Test
    public void theHistoryLoadsItsNextPageAtTheEndOfTheList() {
        Users.User u = TradeSteps.logIn(backend);
        // Twenty-five closed trades, one more than a page of 20 plus five, each of volume 10.
        for (int i = 0; i < 25; i++) {
            TradeSteps.closed(backend, u, 800001 + i, "EURUSD", 0, 10, 1, 1, 10);
        }
        MainActivity main = TradeSteps.main();
        TradeSteps.tradeTab(main);
        TradeSteps.tapText(main, "历史交易");
        TradeQueryActivity query = follow(TradeQueryActivity.class);
        Fragment history = query.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = history.requireView().findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        // Scrolling to the last row makes the list load page 2, which brings the other five.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getData().size() == 25);
        assertEquals("2", backend.last("/funds/history").param("currentPage"));
        // The total covers both pages: 25 × 0.1 = 2.5 lots.
        assertEquals("2.5", TradeSteps.textOf(history, R.id.tvAllVolume));
    }
}
