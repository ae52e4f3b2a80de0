/*
 * Covers sign-up by SMS code and account opening with a name and password, both reached from the
 * login screen, plus the prompt shown on leaving sign-up. The first test keeps the login screen's
 * controller, so pause().resume() plays the return to it and shows whether it closes. Sign-up ends
 * on RegisterSuccessActivity, whose deposit button asks for identity verification first. Account
 * opening sends the name, phone, code and password, and the backend user gets them.
 */
package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.H5PrivacyActivity;
import com.pelberen.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Request;
import standin.Users;

/** Sign-up by SMS code and opening an account, both from the login screen. */
public class RegisterTest extends AppTest {

    @Test
    public void signUpByCodeLogsInAndOffersTheFirstDeposit() {
        // The controller is kept so the login screen can be taken through pause and resume when
        // sign-up returns to it.
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        tap(login, R.id.tv_register);
        follow(RegisterActivity.class);
        // back from sign-up without an account: the login screen stays
        loginScreen.pause().resume();
        assertFalse(login.isFinishing());
        tap(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);

        // Codes for sign-up are filed under the type "mobile", and the request must carry a
        // non-empty signature.
        String code = LoginSteps.requestCode(register, "13900000001", "mobile");
        Request sms = backend.last("/tw/sms/captcha/code");
        assertEquals("13900000001", sms.param("phone"));
        assertFalse(sms.param("signature").isEmpty());
        // The send button's label turning into the count-down shows that it was disabled.
        assertTrue(texts(register).stream().anyMatch(t -> t.startsWith("重新发送(")));

        // a wrong code: the stand-in's message, nobody logged in
        type(register, R.id.et_phone_code, "000000".equals(code) ? "111111" : "000000");
        tap(register, R.id.tv_login);
        waitFor("the answer", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isLogin());

        type(register, R.id.et_phone_code, code);
        tap(register, R.id.tv_login);
        waitFor("the registered screen", () -> register.isFinishing());
        // free-login with the mobile and the code creates the user at the backend, trading account
        // included, and logs the app in with its token.
        Request sent = backend.last("/tw/user/free-login");
        assertEquals("13900000001", sent.param("mobile"));
        assertEquals(code, sent.param("verCode"));
        Users.User user = backend.users.byPhone("13900000001");
        assertNotNull(user.tranAccount);
        assertEquals(user.userToken, TheApplication.user.getUserToken());
        assertTrue(AccountManager.isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        // back on the login screen, which closes as logged in too
        loginScreen.pause().resume();
        assertTrue(login.isFinishing());

        RegisterSuccessActivity success = follow(RegisterSuccessActivity.class);
        waitFor("the stored user", () -> LoginSteps.storedUser() != null);
        // The new user is not verified, so the deposit button shows a dialog holding
        // tv_id_identify instead of going on.
        text(success, "立即入金").performClick();
        // not yet verified: asked to verify first
        waitFor("the identity prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_id_identify));
    }

    @Test
    public void leavingSignUpAsksFirst() {
        RegisterActivity register = launch(RegisterActivity.class);
        register.onBackPressed();
        Dialog warn = ShadowDialog.getLatestDialog();
        // tv_sure only dismisses the prompt and the screen stays, while tv_cancel below leaves
        // sign-up.
        warn.findViewById(R.id.tv_sure).performClick();
        assertFalse(warn.isShowing());
        assertFalse(register.isFinishing());

        register.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void openAccountCreatesTheUserWithItsNameAndPassword() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.tv_open_pan);
        OpenPanActivity open = follow(OpenPanActivity.class);
        assertTrue(texts(open).stream().anyMatch(t -> t.startsWith("风险提示")));
        tap(open, R.id.tv_service);
        // The service link opens H5PrivacyActivity before the form is filled.
        assertNotNull(nextStarted(H5PrivacyActivity.class));

        type(open, R.id.et_realname, "张三");
        // Account opening asks for its code under the type "Register".
        String code = LoginSteps.requestCode(open, "13900000002", "Register");
        type(open, R.id.et_phone_code, code);
        type(open, R.id.et_pwd, "abc123");
        tap(open, R.id.tv_next);
        // The screen finishes only after the register request succeeds.
        waitFor("the account", () -> open.isFinishing());

        Request sent = backend.last("/tw/user/register");
        assertEquals("张三", sent.param("name"));
        assertEquals("13900000002", sent.param("phone"));
        assertEquals(code, sent.param("validateCode"));
        assertEquals("abc123", sent.param("password"));
        Users.User user = backend.users.byPhone("13900000002");
        assertEquals("abc123", user.password);
        // The typed name ends up as the backend user's nickname, and the app takes that user's
        // token.
        assertEquals("张三", user.nickname);
        assertEquals(user.userToken, TheApplication.user.getUserToken());
        assertNotNull(nextStarted(RegisterSuccessActivity.class));
    }
}
