/*
 * Opens the profile screen, from the mine tab or directly, and exercises the rows that edit the
 * profile: nickname, avatar, phone, MT4 password and email. Each change is checked in three
 * places: on screen, in the request `backend` recorded, and in the backend's user record. The
 * `shown` and `editIn` helpers read and reach views without knowing the dialog layouts. The
 * profile loads asynchronously, so each test waits for a profile field before it asserts anything.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.mine.activity.EmailStep1Activity;
import com.pelberen.app.mine.activity.UpdateMt4Activity;
import com.pelberen.app.mine.activity.UpdatePhoneActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.dialog.SendEmailResultDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.Request;
import standin.Users;

/** The profile from the mine tab, and the rows that change it: phone, MT4 password, email. */
public class UserinfoTest extends AppTest {

    /**
     * Returns the current text of the `TextView` with the given id; a view of another type there
     * makes the cast throw `ClassCastException`.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order for the first `EditText` under `view`, including `view`
     * itself; returns null when the tree has none. The test uses it to reach the nickname dialog's
     * input without knowing its id.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void profileFromTheMineTabWithNicknameAndAvatarChanged() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage("com.pelberen.app"));
        LoginSteps.logIn("13300000001", "abc123");
        Users.User user = backend.users.byPhone("13300000001");
        tap(main, R.id.tv_mine);
        tap(main, R.id.ll_user);
        UserinfoActivity info = follow(UserinfoActivity.class);
        // The trading account number is the field waited on; the other fields are asserted only
        // once it has arrived.
        waitFor("the profile", () -> shown(info, R.id.tv_mt4).equals(user.tranAccount));
        assertEquals("用户0001", shown(info, R.id.tv_nickname));
        assertEquals("13300000001", shown(info, R.id.tv_phone));
        assertEquals("未设置", shown(info, R.id.tv_email));
        assertEquals("未认证", shown(info, R.id.tv_real_name));
        assertEquals("未绑定", shown(info, R.id.tv_bank_card));

        tap(info, R.id.ll_nickname);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(ask.getWindow().getDecorView()).setText("老王");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the new nickname", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老王", shown(info, R.id.tv_nickname));
        // The new nickname must appear in the request parameter and in the stored user, not only
        // on screen.
        assertEquals("老王", backend.last("/tw/user/update-nickname").param("nickname"));
        assertEquals("老王", user.nickname);

        LegacyMediaStore.install();
        // The storage permission is granted up front, so the album choice is expected to go
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, R.id.ll_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The album choice must start a `GET_CONTENT` request for a result; the test answers it
        // with a file URI.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The content of these bytes does not matter: comparing the upload with them later proves
        // the picked file was sent unchanged.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(image);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor("the upload", () -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is looked up by the user's new avatar value, so this also checks that the
        // avatar now refers to the uploaded data.
        assertArrayEquals(image, backend.users.upload(user.avatar).data);
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        LoginSteps.logIn("13300000002", "abc123");
        // Built through a controller rather than `launch`, so that the test can pause and resume
        // it later to see the profile reload.
        ActivityController<UserinfoActivity> infoScreen = Robolectric.buildActivity(UserinfoActivity.class).setup();
        UserinfoActivity info = infoScreen.get();
        tap(info, R.id.ll_phone);
        UpdatePhoneActivity update = follow(UpdatePhoneActivity.class);
        // Validation order: an empty field is reported first, then a number that is one digit
        // short, as in `1330000000`, is rejected as malformed.
        tap(update, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_phone, "1330000000");
        tap(update, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The code is asked for on the new number with the `UpdatePhoneNumber` purpose, and the
        // reset request must carry both the number and the code.
        String code = LoginSteps.requestCode(update, "13300000009", "UpdatePhoneNumber");
        tap(update, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_phone_code, code);
        tap(update, R.id.tv_login);
        waitFor("the change", update::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        Request sent = backend.last("/tw/user/mobile/reset");
        assertEquals("13300000009", sent.param("mobile"));
        assertEquals(code, sent.param("verCode"));

        // Pausing and resuming the profile screen must refresh it, so the new phone appears
        // without reopening it.
        infoScreen.pause().resume();
        waitFor("the new phone", () -> shown(info, R.id.tv_phone).equals("13300000009"));
    }

    @Test
    public void mt4PasswordIsResetWithACodeSentToThePhoneOnFile() {
        LoginSteps.logIn("13300000003", "abc123");
        Users.User user = backend.users.byPhone("13300000003");
        UserinfoActivity info = launch(UserinfoActivity.class);
        tap(info, R.id.ll_mt4);
        UpdateMt4Activity mt4 = follow(UpdateMt4Activity.class);
        waitFor("the account", () -> shown(mt4, R.id.tv_mt4).equals(user.tranAccount));
        // The phone on file is displayed, since the code goes to it rather than to an entered
        // number.
        assertEquals("13300000003", shown(mt4, R.id.tv_phone));

        // Validation order, traced: an empty password, then a missing confirmation. Next, `abcdef`
        // matches its confirmation but has no digit, so it fails the letters-and-digits rule. Then
        // `abc456` against the confirmation `abcdef` is a mismatch. Once they match, the missing
        // code is reported.
        tap(mt4, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(mt4, R.id.et_pwd, "abcdef");
        tap(mt4, R.id.tv_login);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        type(mt4, R.id.et_pwd_again, "abcdef");
        tap(mt4, R.id.tv_login);
        assertEquals("密码须为6～15位字母和数字组合", ShadowToast.getTextOfLatestToast());
        type(mt4, R.id.et_pwd, "abc456");
        tap(mt4, R.id.tv_login);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(mt4, R.id.et_pwd_again, "abc456");
        tap(mt4, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the rejected taps may reach the server.
        assertTrue(backend.requests("/tw/user/mt4-password/reset").isEmpty());

        tap(mt4, R.id.tv_get_phone_code);
        // Waits until the backend has issued the `UpdateMt4Password` code for the phone on file,
        // then types that code.
        waitFor("the SMS code", () -> backend.users.smsCode("13300000003", "UpdateMt4Password") != null);
        String code = backend.users.smsCode("13300000003", "UpdateMt4Password");
        type(mt4, R.id.et_phone_code, code);
        tap(mt4, R.id.tv_login);
        waitFor("the reset", mt4::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Request sent = backend.last("/tw/user/mt4-password/reset");
        // The account number comes from the profile, not from anything typed, and the backend
        // record must hold the new password.
        assertEquals(user.tranAccount, sent.param("accountNumber"));
        assertEquals("abc456", sent.param("password"));
        assertEquals(code, sent.param("verCode"));
        assertEquals("abc456", user.mt4Password);
    }

    @Test
    public void emailIsChosenFromTheSuggestionsAndSent() {
        LoginSteps.logIn("13300000004", "abc123");
        UserinfoActivity info = launch(UserinfoActivity.class);
        // Waits until the email row reads as not set.
        waitFor("the profile", () -> shown(info, R.id.tv_email).equals("未设置"));
        tap(info, R.id.ll_email);
        EmailStep1Activity email = follow(EmailStep1Activity.class);
        tap(email, R.id.tv_send);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        // `wang` has no `@`, so it passes the empty check but fails the format check.
        type(email, R.id.et_email, "wang");
        tap(email, R.id.tv_send);
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        // Typing up to `@` opens a suggestion popup of 11 addresses, each built on the typed local
        // part.
        type(email, R.id.et_email, "wang@");
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.rv);
        // The popup's list is measured and laid out by hand, so that its rows exist as children;
        // otherwise `getChildAt(1)` would find no row.
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        List<?> suggested = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(11, suggested.size());
        assertTrue(suggested.contains("wang@wo.com.cn"));
        View second = list.getChildAt(1);
        assertEquals("wang@163.com", ((TextView) second.findViewById(R.id.tv_email)).getText().toString());
        // Picking a suggestion fills the field and closes the popup.
        second.performClick();
        assertFalse(pop.isShowing());
        assertEquals("wang@163.com", shown(email, R.id.et_email));
        // Once part of a domain is typed, the popup stays closed.
        type(email, R.id.et_email, "wang@1");
        assertFalse(pop.isShowing());
        type(email, R.id.et_email, "wang@163.com");

        tap(email, R.id.tv_send);
        // The result dialog is found by type among every shown dialog, so the wait does not depend
        // on it being the latest one.
        waitFor("the result", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SendEmailResultDialog && d.isShowing()));
        Dialog sent = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SendEmailResultDialog).findFirst().get();
        assertEquals("wang@163.com", ((TextView) sent.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("wang@163.com", backend.last("/tw/user/email/update").param("email"));
        assertEquals("wang@163.com", backend.users.byPhone("13300000004").email);
        // Confirming the result dialog also finishes the email screen.
        sent.findViewById(R.id.tv_sure).performClick();
        assertTrue(email.isFinishing());
    }
}
