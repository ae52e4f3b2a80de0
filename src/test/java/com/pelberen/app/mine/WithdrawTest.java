/*
 * Opens the withdraw screen for verified users and checks the amount limits, the pre-apply
 * warnings, the application, its cancellation and a server refusal. `open` and `configured` wait
 * until the account and the withdrawal config have loaded, because amounts are validated only
 * after that. Expected states and balances are checked against the funds records and trading
 * accounts of `backend`. The third test adds credit and an open position to compute the
 * withdrawable amount independently.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.app.mine.dialog.WithdrawFailDialog;
import com.pelberen.app.mine.dialog.WithdrawSuccessDialog;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Funds;
import standin.Request;
import standin.Trading;
import standin.Users;

/**
 * Withdraw: the withdrawable amount, the limits, the warnings before applying, the application,
 * its cancel and the server's refusal.
 */
public class WithdrawTest extends AppTest {

    /**
     * Waits for the 10,000.00 balance and the user's account number, then for the config, so
     * callers can type amounts at once.
     */
    private static WithdrawActivity open(Users.User u) {
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitFor("the account", () -> texts(withdraw).contains("10,000.00") && texts(withdraw).contains(u.tranAccount));
        configured(withdraw);
        return withdraw;
    }

    /** Waits for the withdrawal config: amounts are checked only once it is there. */
    private static void configured(WithdrawActivity withdraw) {
        // Each poll retypes `.`, so the amount is validated again; the warning row becomes visible
        // only once a validation has run with the config loaded.
        waitFor("the config", () -> {
            type(withdraw, R.id.et_money_usd, ".");
            return withdraw.findViewById(R.id.ll_warn).isShown();
        });
    }

    private static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * The newest funds record; an empty list makes `get` throw.
     */
    private Funds.Record lastRecord() {
        return backend.funds.records.get(backend.funds.records.size() - 1);
    }

    @Test
    public void smallAmountIsWarnedOnceThenAppliedAndTheFlowOpens() {
        Users.User u = MineSteps.loginVerified("13800000021");
        WithdrawActivity withdraw = open(u);
        text(withdraw, "招商银行（6789）");
        text(withdraw, "张三");

        // 30 is below 50, so the first tap only shows the fee tip, and the second tap applies; the
        // tip is shown once per amount.
        type(withdraw, R.id.et_money_usd, "30");
        tap(withdraw, R.id.tv_sure);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        assertEquals("单笔出金低于50美元将收取手续费。", tip());
        assertTrue(backend.requests("/funds/withdraw/apply").isEmpty());
        tap(withdraw, R.id.tv_sure);

        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        Request apply = backend.last("/funds/withdraw/apply");
        assertEquals(u.tranAccount, apply.param("accountNumber"));
        // The amount is sent in double form (`30.0`), and the backend deducts it at once: 10000 -
        // 30 = 9970.
        assertEquals("30.0", apply.param("amount"));
        assertEquals("Submited", lastRecord().state);
        assertEquals(9970, backend.trading.account(u.tranAccount).balance, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(withdraw.isFinishing());
        assertEquals("Withdraw", nextStarted(MoneyFlowActivity.class).getStringExtra("type"));
    }

    @Test
    public void applicationCancelledFromTheDialogOrRefusedByTheServer() {
        Users.User u = MineSteps.loginVerified("13800000022");
        WithdrawActivity withdraw = open(u);
        type(withdraw, R.id.et_money_usd, "100");
        tap(withdraw, R.id.tv_sure);
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof WithdrawSuccessDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        // The order number is read before cancelling, so the cancel request and the record's new
        // state can be matched to it.
        String order = lastRecord().agentOrderNo;
        success.findViewById(R.id.tv_cancel).performClick();

        waitFor("the cancel", () -> !success.isShowing());
        assertEquals(order, backend.last("/funds/withdraw/cancel").param("agentOrderNo"));
        assertEquals("Canceled", backend.funds.record(order).state);
        assertEquals("出金申请已取消", ShadowToast.getTextOfLatestToast());

        // Clearing the user's bank card in the backend makes the next application with the same
        // 100 be refused.
        u.bankCard = null;
        tap(withdraw, R.id.tv_sure);
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof WithdrawFailDialog);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("请先绑定银行卡", ((TextView) refusal.findViewById(R.id.tv_tip)).getText().toString());
        // with the ad of its slot, which opens its page
        waitFor("the ad", () -> refusal.findViewById(R.id.iv_ad).isShown());
        assertEquals("16", backend.last("/api/getapptopbanner").param("catid"));
        refusal.findViewById(R.id.iv_ad).performClick();
        MineSteps.started(H5Activity.class);
    }

    @Test
    public void withdrawableLeavesOutCreditAndMarginAndLargerAmountsAreRefused() {
        Users.User u = MineSteps.loginVerified("13800000023");
        Trading.Account account = backend.trading.account(u.tranAccount);
        // 500 of credit and an open EURUSD position make credit and margin nonzero, so leaving
        // them out of the withdrawable amount has a visible effect.
        account.credit = 500;
        Trading.Order position = new Trading.Order();
        position.ticket = 900001;
        position.login = u.tranAccount;
        position.symbol = "EURUSD";
        position.volume = 100;
        position.openPrice = backend.feed.ask("EURUSD", account.group);
        position.openTime = System.currentTimeMillis() / 1000;
        account.open.add(position);
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        TextView shown = withdraw.findViewById(R.id.tv_balance);
        waitFor("the account", () -> shown.getText().length() > 0 && texts(withdraw).contains(u.tranAccount));
        configured(withdraw);
        Map<String, Object> now = backend.trading.summary(account);
        double margin = (double) now.get("margin");
        // fL + balance + credit - margin - credit - 0.4 margin
        double expected = (double) now.get("fL") + 10000 - 1.4 * margin;
        double withdrawable = Double.parseDouble(shown.getText().toString().replace(",", ""));
        // A tolerance of a tenth of the margin allows for the summary here differing from the one
        // the screen showed.
        assertEquals(expected, withdrawable, 0.1 * margin);

        // Three rejections in turn: 20001 is above the 20000 maximum, one more than the
        // withdrawable whole part exceeds it, and `.` is not a number; none of these taps opens a
        // tip.
        type(withdraw, R.id.et_money_usd, "20001");
        text(withdraw, "最低出金：20.0（USD），最高出金：20000.0（USD）");
        tap(withdraw, R.id.tv_sure);
        type(withdraw, R.id.et_money_usd, String.valueOf((int) withdrawable + 1));
        text(withdraw, "输入金额超过可取金额，请重新输入");
        tap(withdraw, R.id.tv_sure);
        type(withdraw, R.id.et_money_usd, ".");
        text(withdraw, "请输入有效的金额");
        tap(withdraw, R.id.tv_sure);
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipDialog);

        type(withdraw, R.id.et_money_usd, "100");
        tap(withdraw, R.id.tv_sure);
        // 100 is not below 50, so only the credit tip shows; 30 shows both tips, fee first, and no
        // application is sent while a tip is open.
        assertEquals("出金后账户中的赠金将按比例扣除。", tip());
        ShadowDialog.getLatestDialog().dismiss();
        type(withdraw, R.id.et_money_usd, "30");
        tap(withdraw, R.id.tv_sure);
        assertEquals("单笔出金低于50美元将收取手续费。出金后账户中的赠金将按比例扣除。", tip());
        settle(300);
        assertTrue(backend.requests("/funds/withdraw/apply").isEmpty());
    }
}
