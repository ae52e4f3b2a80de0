/*
 * Resets a forgotten password by SMS code and changes a known one, checking each screen's
 * validation order and the parameters it sends. In the reset flow, the login screen opens
 * ForgetPwdActivity, LoginSteps.requestCode gets the code and a new password is sent. The login
 * screen still under it then logs in with the new password. The change flow first needs a
 * logged-in user from LoginSteps.logIn, then goes from SettingActivity to ChangePwdActivity.
 */
package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Request;

/** Forgotten password (from the login screen) and changing it (from the settings). */
public class PasswordTest extends AppTest {

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        backend.users.add("13700000001", "old123");
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        // "ResetPassword" is the type the backend files the code under; requestCode returns the
        // code only once the screen has started its count-down.
        String code = LoginSteps.requestCode(forget, "13700000001", "ResetPassword");
        type(forget, R.id.et_phone_code, code);
        type(forget, R.id.et_pwd, "new456");
        tap(forget, R.id.tv_update);
        waitFor("the reset", forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        Request sent = backend.last("/tw/user/resetPassword");
        assertEquals("13700000001", sent.param("phoneNo"));
        assertEquals(code, sent.param("code"));
        assertEquals("new456", sent.param("newPwd"));

        // The login screen stayed alive under the reset screen, so its fields are filled again and
        // the new password must log in.
        type(login, R.id.et_phone, "13700000001");
        type(login, R.id.et_pwd, "new456");
        tap(login, R.id.tv_login);
        waitFor("the login", () -> TheApplication.user != null);
    }

    @Test
    public void resetChecksPhoneCodeAndPasswordFormatBeforeSending() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        // Both phone checks come before any SMS request.
        tap(forget, R.id.tv_get_phone_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone, "1370000");
        tap(forget, R.id.tv_get_phone_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Update checks the code first, even with the short phone still typed in, then the
        // password, then its format.
        tap(forget, R.id.tv_update);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_phone_code, "123456");
        tap(forget, R.id.tv_update);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // "abcdef" has no digit, so the format rule refuses it.
        type(forget, R.id.et_pwd, "abcdef");
        tap(forget, R.id.tv_update);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        // None of the steps above sent an SMS or a reset.
        assertTrue(backend.requests("/tw/sms/captcha/code").isEmpty());
        assertTrue(backend.requests("/tw/user/resetPassword").isEmpty());
    }

    @Test
    public void changePasswordFromTheSettings() {
        LoginSteps.logIn("13700000002", "old123");
        SettingActivity settings = launch(SettingActivity.class);
        tap(settings, R.id.ll_change_pwd);
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        // Only the original password is wrong, so the server's message comes back and the screen
        // stays open.
        type(change, R.id.et_pwd, "wrong1");
        type(change, R.id.et_new_pwd, "new456");
        type(change, R.id.et_sure_new_pwd, "new456");
        tap(change, R.id.tv_update);
        waitFor("the answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Only the original field is typed again; the new password and its confirmation keep their
        // values.
        type(change, R.id.et_pwd, "old123");
        tap(change, R.id.tv_update);
        waitFor("the change", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Request sent = backend.last("/tw/user/setPassword");
        assertEquals("old123", sent.param("origin"));
        assertEquals("new456", sent.param("newPwd"));
        assertEquals("new456", sent.param("verifyPwd"));
        // The backend's user now holds the new password, not just the request.
        assertEquals("new456", backend.users.byPhone("13700000002").password);
    }

    @Test
    public void changePasswordChecksInTheCodesOrder() {
        ChangePwdActivity change = launch(ChangePwdActivity.class);
        tap(change, R.id.tv_update);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_pwd, "old123");
        tap(change, R.id.tv_update);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // "123456" is digits only, so it fails the format check before the confirmation is looked
        // at.
        type(change, R.id.et_new_pwd, "123456");
        tap(change, R.id.tv_update);
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_pwd, "new456");
        tap(change, R.id.tv_update);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        // The confirmation differs by one digit, so the last check refuses it and nothing is sent.
        type(change, R.id.et_sure_new_pwd, "new457");
        tap(change, R.id.tv_update);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/tw/user/setPassword").isEmpty());
    }
}
