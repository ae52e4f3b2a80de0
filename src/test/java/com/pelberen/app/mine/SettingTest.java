/*
 * Drives the login, account-safety, settings and logout screens under Robolectric, and checks both
 * the screens and the requests and users held by the shared `backend`. The first test logs two
 * phones in through the `login` helper. It checks that only each phone's first login is followed
 * by the account-safety screen. The second test logs in from the main screen and reaches settings
 * through the mine tab. It logs out, checks that the account, stored tokens, push id and mine-tab
 * figures are cleared, then opens settings again and checks that the account-only rows are hidden.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.mine.activity.AccountSafetyActivity;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After login: the account-safety prompt once per phone; the settings and logout. */
public class SettingTest extends AppTest {

    /**
     * Fills and submits the login form, then waits for the login screen to finish, so that the
     * caller can check which activity it started next.
     */
    private static void login(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.tv_login);
        waitFor("the login", login::isFinishing);
    }

    @Test
    public void accountSafetyIsOfferedOncePerPhone() {
        backend.users.add("13400000001", "abc123");
        backend.users.add("13400000002", "abc123");
        login("13400000001");
        AccountSafetyActivity safety = follow(AccountSafetyActivity.class);
        // Back is swallowed on the safety prompt: the screen stays open until one of its choices
        // is tapped.
        safety.onBackPressed();
        assertFalse(safety.isFinishing());
        tap(safety, R.id.tv_set_gesture);
        assertTrue(safety.isFinishing());
        assertNotNull(nextStarted(SettingActivity.class));

        // The same phone logging in again starts nothing, so the prompt is remembered per phone;
        // the second phone still gets it, and skipping starts no screen.
        login("13400000001");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        login("13400000002");
        AccountSafetyActivity second = follow(AccountSafetyActivity.class);
        tap(second, R.id.tv_skip);
        assertTrue(second.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheUserAndTellsTheMineTab() {
        MainActivity main = launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage("com.pelberen.app"));
        LoginSteps.logIn("13400000003", "abc123");
        // The count is taken before the tab opens, so the later wait can tell a new profile
        // request from those made during login.
        int asked = backend.requests("/tw/user/findUserDetail").size();
        tap(main, R.id.tv_mine);
        waitFor("the user on the mine tab", () -> texts(main).contains("用户0003"));
        // the tab also stores the profile it asks for; a user leaves it only after that
        waitFor("the fresh profile", () -> backend.requests("/tw/user/findUserDetail").size() > asked);
        settle(200);
        tap(main, R.id.ll_setting);
        SettingActivity settings = follow(SettingActivity.class);
        tap(settings, R.id.ll_about);
        assertTrue(nextStarted(H5Activity.class).getStringExtra("url").endsWith("/app/about"));

        tap(settings, R.id.tv_logout);
        // Confirms the logout dialog; everything checked after this depends on that confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor("the logout", settings::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.isLogin());
        // The token and push-id removals are polled rather than asserted, since they may complete
        // after the settings screen has finished.
        waitFor("the tokens dropped", () -> "".equals(PreferenceUtil.getAuthToken()));
        assertNull(TheApplication.user);
        assertNull(LoginSteps.storedUser());
        waitFor("the push id dropped", () -> backend.last("/tw/user/jpush/registrationId/del") != null);
        // The mine tab must fall back to its logged-out label and placeholder figures, without
        // being reopened.
        text(main, "登录/注册");
        waitFor("the emptied figures", () -> texts(main).contains("--"));

        // logged out, the settings keep only what needs no account
        SettingActivity out = launch(SettingActivity.class);
        // Only `ll_about` stays visible in settings opened without a login.
        assertFalse(out.findViewById(R.id.tv_logout).isShown());
        assertFalse(out.findViewById(R.id.ll_change_pwd).isShown());
        assertTrue(out.findViewById(R.id.ll_about).isShown());
    }
}
