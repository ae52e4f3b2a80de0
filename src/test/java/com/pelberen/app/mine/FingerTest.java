/*
 * Tests fingerprint login through FingerprintIdentify's static hooks for hardware state, sensor
 * lock and a delivered scan, running the main looper after each scan so callbacks take effect. In
 * the settings, the toggle goes on only after a matching scan in the verify dialog. A second tap
 * turns it off. With nothing enrolled, the dialog offers the system enrollment screen. Coming back
 * from the background opens the unlock screen, which counts down mismatches. Five mismatches or a
 * cancel lead to login, while a locked sensor only asks the user to wait. Because the hooks are
 * static, the @After method puts them back so state does not carry into the next test.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.mine.activity.FingerLoginActivity;
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.util.PreferenceUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Fingerprint login: switched on in the settings with one scan, and the unlock on return. */
public class FingerTest extends AppTest {

    @After
    public void sensorAsNew() {
        // Restores the sensor to hardware (true, true) and unlocked, the state each test starts
        // from.
        FingerprintIdentify.setHardwareState(true, true);
        FingerprintIdentify.setDeviceLocked(false);
    }

    private static void finger(boolean matches) {
        // Delivers one scan, then runs queued main-thread work so the callbacks have acted before
        // the asserts.
        FingerprintIdentify.putFinger(matches);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The unlock screen shows its dialog a moment after it opens. */
    private static Dialog unlockDialog() {
        // 300 ms of looper time covers the delay before the dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void fingerprintLoginIsSwitchedOnWithAMatchingScan() {
        LoginSteps.logIn("13500000001", "abc123");
        SettingActivity settings = launch(SettingActivity.class);
        CompoundButton toggle = settings.findViewById(R.id.sw_finger);
        assertFalse(toggle.isChecked());
        tap(settings, R.id.ll_finger);
        // Cancelling the first dialog means a later matching scan must not switch the login on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        finger(true);
        assertFalse(PreferenceUtil.isFingerLogin());
        tap(settings, R.id.ll_finger);
        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify.isShowing());
        // A mismatch keeps the dialog open with a retry toast.
        finger(false);
        assertEquals("指纹识别失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing());
        finger(true);
        assertEquals("指纹识别成功", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isShowing());
        assertTrue(PreferenceUtil.isFingerLogin());
        assertTrue(toggle.isChecked());

        // Tapping while the login is on turns it off without asking for a scan.
        tap(settings, R.id.ll_finger);
        assertFalse(PreferenceUtil.isFingerLogin());
        assertFalse(toggle.isChecked());

        // nothing enrolled: the system's settings are offered instead
        FingerprintIdentify.setHardwareState(true, false);
        tap(settings, R.id.ll_finger);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting).performClick();
        // The offer opens the system's fingerprint enrollment action and leaves fingerprint login
        // off.
        assertEquals(Settings.ACTION_FINGERPRINT_ENROLL,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(PreferenceUtil.isFingerLogin());
    }

    @Test
    public void returningToTheAppAsksForTheFingerprint() throws Exception {
        // MainActivity is built before login, so pausing and restarting it imitates leaving the
        // app and coming back.
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        LoginSteps.logIn("13500000002", "abc123");
        PreferenceUtil.setFingerLogin(true);
        PreferenceUtil.setGestureLogin(true);
        mainScreen.pause().stop();
        mainScreen.restart().resume();
        // with both on, the fingerprint comes first
        FingerLoginActivity unlock = follow(FingerLoginActivity.class);
        Dialog dialog = unlockDialog();
        finger(false);
        // The first mismatch leaves 4 of the 5 tries.
        assertEquals("指纹不匹配，还可尝试4次", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        finger(true);
        assertTrue(unlock.isFinishing());

        // the gesture instead, and back from there
        FingerLoginActivity other = launch(FingerLoginActivity.class);
        // Gesture login is also on in this test, so the link to the gesture unlock shows. In the
        // next test it is hidden.
        assertTrue(other.findViewById(R.id.tv_gesture_login).isShown());
        tap(other, R.id.tv_gesture_login);
        assertTrue(other.isFinishing());
        GestureLoginActivity gesture = follow(GestureLoginActivity.class);
        assertTrue(gesture.findViewById(R.id.tv_finger_login).isShown());
        tap(gesture, R.id.tv_finger_login);
        assertNotNull(nextStarted(FingerLoginActivity.class));
    }

    @Test
    public void fiveMismatchesOrCancelLeadToLoginAndALockedSensorAsksToWait() {
        PreferenceUtil.setFingerLogin(true);
        FingerLoginActivity unlock = launch(FingerLoginActivity.class);
        assertFalse(unlock.findViewById(R.id.tv_gesture_login).isShown());
        unlockDialog();
        // Five mismatches use up the tries, finish the screen and start login.
        for (int i = 0; i < 5; i++) {
            finger(false);
        }
        assertTrue(unlock.isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));

        FingerLoginActivity cancelled = launch(FingerLoginActivity.class);
        // Cancelling the unlock dialog leads to login as well.
        unlockDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));

        FingerLoginActivity locked = launch(FingerLoginActivity.class);
        unlockDialog();
        // Locking the sensor while waiting for a scan shows a one-minute wait toast and keeps the
        // screen open.
        FingerprintIdentify.setDeviceLocked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("指纹硬件被暂时锁定，请1分钟后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(locked.isFinishing());
    }
}
