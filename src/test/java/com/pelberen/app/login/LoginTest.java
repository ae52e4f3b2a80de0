/*
 * Logs in through the screens and follows what the app does with the user it gets. The first test
 * opens MainActivity from the HOME action, goes to the mine tab and logs in. It then waits for the
 * user's texts, the stored user, a new quotation request for the user's group and a push
 * registration for the user. Last, a balance change made at the backend must reach the tab by
 * itself. The second test checks the empty-field toasts and the server's error for a wrong
 * password.
 */
package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.activity.AccountSafetyActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Request;
import standin.Users;

/** Password login from the mine tab, and what the app does with the user it gets. */
public class LoginTest extends AppTest {

    @Test
    public void loginFromTheMineTabLoadsTheUserQuotesAndAccountPushes() {
        // The start-up has taken the config, so the app keeps an MQTT connection.
        HostInfo.setUpdated(true);
        Users.User user = backend.users.add("13800000001", "abc12345");
        MainActivity main = launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage("com.pelberen.app"));
        tap(main, R.id.tv_quotation);
        tap(main, R.id.tv_mine);
        text(main, "登录/注册");
        tap(main, R.id.ll_user);
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc12345");
        // Quote requests are counted before the login, so the later wait skips them and only
        // counts a request made after it with group PM-STD.
        int quotesBefore = backend.requests("/query/quotation-group").size();
        tap(login, R.id.tv_login);

        waitFor("the user on the mine tab", () -> texts(main).contains("交易账号：" + user.tranAccount)
                && texts(main).contains("10000.00"));
        text(main, "用户0001");
        // The login screen closes with RESULT_OK, while the mine tab redraws from the user's data.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Request sent = backend.last("/tw/user/login");
        assertEquals("13800000001", sent.param("loginName"));
        assertEquals("abc12345", sent.param("password"));
        assertEquals(user.userToken, PreferenceUtil.getUserToken());
        assertEquals(user.userId, TheApplication.user.getUserId());
        waitFor("the user stored", () -> LoginSteps.storedUser() != null);
        // quotes again, at the spread of the user's group
        waitFor("quotes of the user's group", () -> backend.requests("/query/quotation-group").stream()
                .skip(quotesBefore).anyMatch(r -> "PM-STD".equals(r.param("group"))));
        // push registration again, now for the user
        waitFor("the push registration", () -> backend.requests("/tw/user/jpush/registrationId").stream()
                .anyMatch(r -> user.userId.equals(r.param("customerId"))));
        // first login of this phone here: the account-safety prompt
        assertNotNull(nextStarted(AccountSafetyActivity.class));

        // the account topic: a change at the server reaches the mine tab without a tap
        int accountQueries = backend.requests("/trades/v2/queryTradingAccount").size();
        // next[0] holds the time of the next reward and is an array because the lambda can only
        // capture effectively final locals. Inside the poll, a reward of 100 is granted at most
        // once a second, so a push sent before the subscription was active gets repeated instead
        // of being waited on forever.
        long[] next = {0};
        waitFor("the pushed balance", () -> {
            if (System.currentTimeMillis() > next[0]) {
                backend.funds.reward(user.tranAccount, 100, "活动赠金");
                next[0] = System.currentTimeMillis() + 1000;
            }
            // Both a new account query and the shown balance must match; the balance is the
            // backend's current value formatted with two decimals, for example 10100.00 after one
            // reward on 10000.00.
            return backend.requests("/trades/v2/queryTradingAccount").size() > accountQueries
                    && texts(main).contains(String.format("%.2f", backend.trading.account(user.tranAccount).balance));
        });
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsAreRefused() {
        backend.users.add("13800000002", "abc12345");
        LoginActivity login = launch(LoginActivity.class);
        // The empty phone is refused first, then the empty password; neither sends a login
        // request.
        tap(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        tap(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/tw/user/login").isEmpty());

        type(login, R.id.et_pwd, "wrong123");
        tap(login, R.id.tv_login);
        waitFor("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal leaves no user, no login state and the screen still open.
        assertEquals(null, TheApplication.user);
        assertFalse(AccountManager.isLogin());
        assertFalse(login.isFinishing());
    }
}
