/*
 * Opens the home screen, switches to the mine tab, and checks the tab when logged out and when
 * logged in. Entries are clicked inside the view of the fragment tagged "Mine". Each click is
 * matched to the screen it starts through MineSteps.started, which skips unrelated starts. Logged
 * out, the figures show "--" and the funds and profile entries lead to login. Logged in, the name,
 * trading account and balances appear. The exclusive-service dialog shows contact numbers and
 * copies one on tap.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.activity.AnnouncementActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.app.mine.dialog.ExclusiveServiceDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Users;

/**
 * The mine tab: the user and the account's figures, the logged-out state, and its entries.
 */
public class MineTabTest extends AppTest {

    private static MainActivity mineTab() {
        // The HOME action is limited to the app's package, so the intent resolves to the app's own
        // main screen.
        MainActivity main = launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage("com.pelberen.app"));
        // Tapping the tab creates the "Mine" fragment, which tapEntry looks up. tapEntry needs the
        // tab to be shown first.
        tap(main, R.id.tv_mine);
        return main;
    }

    private static void tapEntry(MainActivity main, int id) {
        // requireView throws if the fragment has no view yet, so this works only after mineTab has
        // switched to the tab.
        main.getSupportFragmentManager().findFragmentByTag("Mine").requireView().findViewById(id).performClick();
    }

    @Test
    public void loggedOutTheTabInvitesToLogInAndFundsAskForIt() {
        MainActivity main = mineTab();
        text(main, "登录/注册");
        List<String> shown = texts(main);
        // Three figures show the "--" placeholder while no one is logged in.
        assertEquals(3, shown.stream().filter("--"::equals).count());
        tapEntry(main, R.id.tv_deposit);
        MineSteps.started(LoginActivity.class);
        tapEntry(main, R.id.ll_user);
        // The profile row asks for login just as the funds entry does.
        MineSteps.started(LoginActivity.class);
    }

    @Test
    public void loggedInTheTabShowsUserAndAccountAndEachEntryOpensItsScreen() {
        Users.User u = MineSteps.loginVerified("13800000061");
        // The account gets a credit of 250, so the tab is expected to show 10250.00, that is 10000
        // + 250, beside 10000.00.
        backend.trading.account(u.tranAccount).credit = 250;
        MainActivity main = mineTab();
        // The expected name ends with the phone's last four digits, 0061. The wait covers both the
        // profile and the account loading.
        waitFor("the user and account", () -> texts(main).contains("10250.00") && texts(main).contains("用户0061"));
        text(main, "交易账号：" + u.tranAccount);
        text(main, "10000.00");
        text(main, "0.00");

        // Each entry is paired with the screen it should start. The about entry opens a generic H5
        // page.
        Object[][] entries = {
                {R.id.ll_user, UserinfoActivity.class},
                {R.id.tv_deposit, DepositActivity.class},
                {R.id.tv_withdraw, WithdrawActivity.class},
                {R.id.ll_msg, MsgActivity.class},
                {R.id.ll_announcement, AnnouncementActivity.class},
                {R.id.ll_service, H5ForServiceActivity.class},
                {R.id.ll_help, HelpCenterActivity.class},
                {R.id.ll_about, H5Activity.class},
                {R.id.ll_setting, SettingActivity.class},
        };
        // started drains the queue up to its match, so each entry is checked in turn. A start left
        // over from one entry cannot satisfy the next.
        for (Object[] entry : entries) {
            tapEntry(main, (Integer) entry[0]);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) entry[1];
            MineSteps.started(screen);
        }
        // Exclusive service opens a dialog, not a screen, so it is checked outside the loop.
        tapEntry(main, R.id.ll_exclusive_service);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExclusiveServiceDialog);
    }

    @Test
    public void exclusiveServiceShowsTheNumbersAndATapCopiesOne() {
        // No login happens here, so the dialog and its numbers are shown to a logged-out user too.
        MainActivity main = mineTab();
        tapEntry(main, R.id.ll_exclusive_service);
        Dialog service = ShadowDialog.getLatestDialog();
        // The numbers arrive asynchronously, so the wait is on the WeChat field before the QQ
        // field is read.
        waitFor("the numbers", () -> "standin_service".contentEquals(((TextView) service.findViewById(R.id.tv_wechat)).getText()));
        assertEquals("800000000", ((TextView) service.findViewById(R.id.tv_qq)).getText().toString());
        // Tapping the QQ row copies its number to the clipboard, shows a toast and dismisses the
        // dialog.
        service.findViewById(R.id.ll_qq).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("QQ号已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isShowing());
    }
}
