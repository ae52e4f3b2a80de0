/*
 * Checks two account screens against a fake backend. The detail screen shows balance, credit,
 * margin, equity and floating profit, picks up a backend change on its own, and opens a tip dialog
 * for a figure. The analysis screen shows only a tip below ten closed trades and a full set of
 * totals once there are ten. Each test logs in, seeds backend.trading, opens the screen from the
 * main activity and waits for text to match, since the data arrives asynchronously.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.Request;
import standin.Trading;
import standin.Users;

/** Job 7: the account's detail with its tips, and the account analysis. */
public class AccountTest extends AppTest {

    /**
     * Reads a view's text as a plain string; the view must be a TextView or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheAccountRefreshesItAndExplainsEachFigure() {
        Users.User u = TradeSteps.logIn(backend);
        TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        Trading.Account account = backend.trading.account(u.tranAccount);
        // The account is edited while holding the lock on backend.trading, so the write does not
        // interleave with other code that synchronizes on that object.
        synchronized (backend.trading) {
            account.credit = 200;
        }
        MainActivity main = TradeSteps.main();
        AssetsFragment assets = TradeSteps.child(TradeSteps.tradeTab(main), "AssetsFragment");
        TradeSteps.tapIn(assets, R.id.iv_account_detail);
        // The detail screen is built from the intent the tap started, and setup runs it through
        // create, start and resume so its views exist.
        ActivityController<AssetsDetailActivity> screen =
                Robolectric.buildActivity(AssetsDetailActivity.class, nextStarted(AssetsDetailActivity.class)).setup();
        AssetsDetailActivity detail = screen.get();

        // Waiting on the balance makes sure the first load has landed before the other figures are
        // read; for the one 1-lot EURUSD buy the used margin is 400, and the credit of 200 shows
        // both alone and inside the bonus note.
        waitFor("the account", () -> text(detail, R.id.tv_balance).equals("10000.00"));
        assertEquals("400.00", text(detail, R.id.tv_used_margin));
        assertEquals("200.00", text(detail, R.id.tv_credit1));
        assertEquals("（含赠金200.00）", text(detail, R.id.tv_credit));
        double fl = Double.parseDouble(text(detail, R.id.tv_fl));
        double equity = Double.parseDouble(text(detail, R.id.tv_equity));
        // Equity is balance 10000 plus credit 200 plus floating profit; the 0.011 tolerance
        // absorbs rounding of two shown two-decimal values.
        assertEquals(10200 + fl, equity, 0.011);
        assertEquals(equity - 400, Double.parseDouble(text(detail, R.id.tv_total_free_margin)), 0.011);
        // The margin ratio is equity over used margin times 100, e.g. equity 10250 gives 2562.50%.
        assertEquals(String.format(Locale.US, "保证金比例%.2f%%", equity / 400 * 100), text(detail, R.id.tv_free_margin_risk));

        synchronized (backend.trading) {
            account.balance += 500;
        }
        // The balance rises by 500 with no user action, so seeing 10500.00 shows the screen
        // refreshes by itself.
        waitFor("the next refresh", () -> text(detail, R.id.tv_balance).equals("10500.00"));

        tap(detail, R.id.iv_profit);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        TradeSteps.dialogText("浮动盈亏");
        TradeSteps.dialogText("浮动盈亏是全部持仓按当前价格计算的未实现盈亏。");
        TradeSteps.tapInDialog(R.id.tv_sure);
        tap(detail, R.id.iv_promise_money);
        TradeSteps.dialogText("保证金比例 = 净值 ÷ 已用保证金 × 100%。比例过低时持仓可能被强制平仓。");
        // Drives the screen through the rest of its lifecycle so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void theAnalysisWaitsForTenTradesThenSumsThemUp() {
        Users.User u = TradeSteps.logIn(backend);
        for (int i = 0; i < 6; i++) {
            // Six winning buys of 1.00 lot and profit 100; the figures below read the last
            // argument as 30 minutes held.
            TradeSteps.closed(backend, u, 800001 + i, "EURUSD", 0, 100, 100, 1, 30);
        }
        MainActivity main = TradeSteps.main();
        TradeSteps.tradeTab(main);
        TradeSteps.tapText(main, "账户分析");
        AccountAnalysisActivity analysis = follow(AccountAnalysisActivity.class);
        // Both the request and the hidden data block are awaited: with six trades, below the ten
        // needed, the screen hides its figures and shows a tip instead.
        waitFor("the analysis", () -> backend.last("/trades/queryAccountDiagnosis") != null
                && analysis.findViewById(R.id.ll_data).getVisibility() == View.GONE);
        text(analysis, "交易满10笔后可查看账户分析");
        Request request = backend.last("/trades/queryAccountDiagnosis");
        // The diagnosis request covers a fixed start and end date rather than a range the user
        // picks.
        assertEquals("2010-01-01", request.param("starttime"));
        assertEquals("2030-01-01", request.param("endtime"));

        for (int i = 0; i < 4; i++) {
            // Four losing sells of 0.50 lot, profit -50 and 90 minutes each, bring the count to
            // ten.
            TradeSteps.closed(backend, u, 800011 + i, "EURUSD", 1, 50, -50, 1, 90);
        }
        TradeSteps.tapText(main, "账户分析");
        // Tapping the entry again opens a new analysis screen, which loads all ten trades.
        AccountAnalysisActivity full = follow(AccountAnalysisActivity.class);
        waitFor("the figures", () -> !text(full, R.id.tv_total_fl).isEmpty());
        assertEquals(View.GONE, full.findViewById(R.id.tv_tip).getVisibility());
        // Worked totals: 6×100 + 4×(-50) = 400; average 400/10 = 40; win rate 6/10 = 60%; total
        // profit over total loss 600/200 = 3.
        assertEquals("400.00", text(full, R.id.tv_total_fl));
        assertEquals("40.00", text(full, R.id.tv_av_fl));
        assertEquals("6笔", text(full, R.id.tv_profit_order));
        assertEquals("4笔", text(full, R.id.tv_loss_order));
        assertEquals("60.00%", text(full, R.id.tv_win_rate));
        assertEquals("100.00", text(full, R.id.tv_best_trade));
        assertEquals("-50.00", text(full, R.id.tv_worst_trade));
        assertEquals("600.00", text(full, R.id.tv_total_profit));
        assertEquals("-200.00", text(full, R.id.tv_total_loss));
        assertEquals("3.00", text(full, R.id.tv_profit_loss_rate));
        assertEquals("6笔", text(full, R.id.tv_long_order));
        assertEquals("4笔", text(full, R.id.tv_short_order));
        assertEquals("偏好做多", text(full, R.id.tv_long_short_preference));
        assertEquals("600.00", text(full, R.id.tv_long_order_total_pl));
        assertEquals("-200.00", text(full, R.id.tv_short_order_total_pl));
        assertEquals("多单盈利更多", text(full, R.id.tv_long_short_profit_statistic));
        // Lots: largest 1.00, smallest 0.50, average (6×1 + 4×0.5)/10 = 0.80; hold time average
        // (6×30 + 4×90)/10 = 54 minutes, longest 90 minutes shown as one hour thirty.
        assertEquals("1.00手", text(full, R.id.tv_max_open));
        assertEquals("0.50手", text(full, R.id.tv_min_open));
        assertEquals("0.80手", text(full, R.id.tv_av_open));
        assertEquals("1小时30分钟", text(full, R.id.tv_longest_open_time));
        assertEquals("30分钟", text(full, R.id.tv_shortest_open_time));
        assertEquals("54分钟", text(full, R.id.tv_av_open_time));

        tap(full, R.id.tv_total_fl_question);
        TradeSteps.dialogText("以上统计不含隔夜利息及手续费。");
    }
}
