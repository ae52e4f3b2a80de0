/*
 * Checks the deposit screen's amount handling and submission against the backend, and the form
 * parser that builds the pay URL. The USD field converts to RMB at a rate tied to the chosen
 * payment method. Submitting posts deposit/apply, creates a funds record in state Submited, and
 * starts the web pay page, whose URL carries the order number and the RMB amount.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.xml.ParseForm;

import org.junit.Test;

import standin.Funds;
import standin.Request;
import standin.Users;

/**
 * Deposit: a preset or a typed amount in USD, a payment method, the application and the pay page.
 */
public class DepositTest extends AppTest {

    private static String shown(DepositActivity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void presetAndPaymentMethodThenTypedAmountOpensThePayPage() {
        Users.User u = MineSteps.loginVerified("13800000011");
        DepositActivity deposit = launch(DepositActivity.class);
        // Waits for three separate loads to appear: the payment methods, the presets and the
        // user's trading account.
        waitFor("the user, payments and presets", () -> texts(deposit).contains("支付宝") && texts(deposit).contains("500美元")
                && texts(deposit).contains(u.tranAccount));
        text(deposit, "银联快捷支付");
        text(deposit, "张三");
        // the first method is chosen, with its default amount
        assertEquals("100.0", shown(deposit, R.id.et_money_usd));
        // 725.00 for 100 USD gives a rate of 7.25 for the first method.
        assertEquals("725.00", shown(deposit, R.id.tv_money_rmb));

        RecyclerView presets = deposit.findViewById(R.id.rv);
        presets.getChildAt(1).performClick();
        assertEquals("500.0", shown(deposit, R.id.et_money_usd));
        // 500 at 7.25 gives 3,625.00, shown with a grouping comma and two decimals.
        assertEquals("3,625.00", shown(deposit, R.id.tv_money_rmb));

        RecyclerView payments = deposit.findViewById(R.id.rv_payment);
        // Picking the second method resets the amount to that method's default of 200.0.
        payments.getChildAt(1).findViewById(R.id.iv_choose).performClick();
        assertEquals("200.0", shown(deposit, R.id.et_money_usd));
        type(deposit, R.id.et_money_usd, "300");
        // 300 now gives 2,178.00, a rate of 7.26, so the rate follows the chosen method.
        assertEquals("2,178.00", shown(deposit, R.id.tv_money_rmb));
        tap(deposit, R.id.tv_sure);

        waitFor("the pay page", () -> backend.last("/funds/deposit/apply") != null);
        Request apply = backend.last("/funds/deposit/apply");
        assertEquals(u.tranAccount, apply.param("accountNumber"));
        assertEquals("ALIPAY", apply.param("payType"));
        // The amount is sent in USD as typed, formatted as a double.
        assertEquals("300.0", apply.param("amount"));
        // The newest funds record is the order just created.
        Funds.Record order = backend.funds.records.get(backend.funds.records.size() - 1);
        assertEquals("Submited", order.state);
        Intent pay = MineSteps.started(DepositWithdrawActivity.class);
        assertEquals("入金", pay.getStringExtra("title"));
        // The order number is both the path segment and orderNo. The amount is the RMB figure
        // 2178.0, in the same query form that ParseForm builds in the last test.
        assertEquals(HostInfo.getHost("WEB") + "/pay/" + order.agentOrderNo + "?orderNo=" + order.agentOrderNo
                + "&amount=2178.0&currency=CNY&", pay.getStringExtra("url"));
        DepositWithdrawActivity page = launch(DepositWithdrawActivity.class, pay);
        WebView web = page.findViewById(R.id.wv);
        assertEquals(pay.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emptyOrOutOfLimitAmountIsRefused() {
        MineSteps.loginVerified("13800000012");
        DepositActivity deposit = launch(DepositActivity.class);
        waitFor("the payments", () -> texts(deposit).contains("银联快捷支付"));

        type(deposit, R.id.et_money_usd, "");
        // An empty amount shows the warning at once, and the tap on sure that follows must not
        // submit.
        assertEquals(View.VISIBLE, deposit.findViewById(R.id.ll_warn).getVisibility());
        text(deposit, "请输入有效的金额");
        tap(deposit, R.id.tv_sure);

        type(deposit, R.id.et_money_usd, "10001");
        // The limits are 50 to 10000 USD, and 10001 is one over.
        text(deposit, "最低入金：50.0（USD），最高入金：10000.0（USD）");
        tap(deposit, R.id.tv_sure);

        type(deposit, R.id.et_money_usd, "10000");
        // 10000 sits exactly on the limit and hides the warning. Sure is not tapped here.
        assertEquals(View.GONE, deposit.findViewById(R.id.ll_warn).getVisibility());
        settle(300);
        // After settling, neither refused amount has produced an apply request.
        assertTrue(backend.requests("/funds/deposit/apply").isEmpty());
    }

    @Test
    public void payFormWithOneInputKeepsItAndAFormMissingAValueOpensNothing() {
        String action = HostInfo.getHost("WEB") + "/pay/D1";
        // A form with one named input becomes the action plus ?name=value&, ending with an
        // ampersand.
        assertEquals(action + "?orderNo=D1&", ParseForm.parseForm(
                "<form action=\"" + action + "\" method=\"post\"><input name=\"orderNo\" value=\"D1\"/></form>"));
        // An input without a value makes the whole result empty rather than a partial URL.
        assertEquals("", ParseForm.parseForm("<form action=\"" + action + "\" method=\"post\">"
                + "<input name=\"orderNo\" value=\"D1\"/><input name=\"amount\"/></form>"));
    }
}
