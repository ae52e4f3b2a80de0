/*
 * Robolectric tests of the trade tab in MainActivity, driven through TradeSteps and the AppTest
 * helpers (tap, follow, nextStarted, waitFor, text, texts, settle). When logged out, the tab sends
 * the user to TradeGuideActivity. When logged in through the backend object, the tab shows the
 * account and walks through the market and pending screens, whose coach guides appear once per
 * run. The test for the identity dialog uses the three-argument logIn instead.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.trade.activity.TradeGuideActivity;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.app.trade.fragment.TradeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the trade tab with its market, pending and assets tabs, and what it shows instead. */
public class TradeTabTest extends AppTest {

    /**
     * The login button must start LoginActivity and also finish the guide screen; the open-account
     * button must start OpenPanActivity.
     */
    @Test
    public void loggedOutTheTradeTabOffersOpeningAnAccountOrLoggingIn() {
        MainActivity main = TradeSteps.main();
        tap(main, R.id.tv_trade);
        TradeGuideActivity guide = follow(TradeGuideActivity.class);
        tap(guide, R.id.tv_login);
        nextStarted(LoginActivity.class);
        assertTrue(guide.isFinishing());

        // A new guide is launched because the first one is already finishing after the login tap.
        guide = launch(TradeGuideActivity.class);
        tap(guide, R.id.tv_open);
        nextStarted(OpenPanActivity.class);
    }

    @Test
    public void theTabsShowTheAccountThenTheMarketAndPendingScreensWithTheirGuidesOnce() {
        TradeSteps.logIn(backend);
        MainActivity main = TradeSteps.main();
        TradeFragment trade = TradeSteps.tradeTab(main);
        // The account figures load asynchronously, so the test polls for them; the two-argument
        // logIn must not lead to AskIdentifyDialog.
        waitFor("the account", () -> texts(main).contains("10000.00"));
        text(main, "资金流水");
        assertFalse(ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);

        TradeSteps.tapText(main, "市价交易");
        CurrentPriceTradeFragment market = TradeSteps.child(trade, "CurrentPriceTradeFragment");
        // The guide is checked only after the product code is filled, plus a 500 ms settle.
        waitFor("the product", () -> !TradeSteps.textOf(market, R.id.tv_code).isEmpty());
        settle(500);
        text(main, "第一步：选择交易手数");
        TradeSteps.tapText(main, "下一步");
        text(main, "第二步：点击买涨或买跌，按当前价格成交");
        TradeSteps.tapText(main, "下一步");
        text(main, "成交后，可在这里查看持仓和盈亏");
        TradeSteps.tapText(main, "我知道了");
        assertFalse(texts(main).contains("成交后，可在这里查看持仓和盈亏"));

        TradeSteps.tapText(main, "挂单交易");
        settle(500);
        text(main, "点击这里进入挂单交易，可以按设定价格自动成交");
        TradeSteps.tapText(main, "下一步");
        text(main, "第一步：选择买涨或买跌");
        TradeSteps.tapText(main, "跳过");
        assertFalse(texts(main).contains("第一步：选择买涨或买跌"));

        // shown once: the tabs come back without their guides
        TradeSteps.tapText(main, "资产");
        TradeSteps.tapText(main, "市价交易");
        TradeSteps.tapText(main, "挂单交易");
        settle(500);
        assertFalse(texts(main).contains("第一步：选择交易手数"));
        assertFalse(texts(main).contains("点击这里进入挂单交易，可以按设定价格自动成交"));
    }

    @Test
    public void anUnverifiedUserIsAskedToVerifyTheirIdentity() {
        // Passing 0 to logIn, unlike the two-argument form above, must make the tab raise
        // AskIdentifyDialog.
        TradeSteps.logIn(backend, 0);
        MainActivity main = TradeSteps.main();
        TradeSteps.tradeTab(main);
        waitFor("the identity dialog", () -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
