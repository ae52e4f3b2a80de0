/*
 * Tests the gesture lock. draw turns a string of point digits into one touch stroke on the lock
 * view, and tip reads the prompt line. Setting a pattern needs at least four points drawn the same
 * way twice, and the result is stored in PreferenceUtil. The options screen switches gesture login
 * and path display, and changes the pattern once the old one is confirmed. Coming back from the
 * background shows the unlock unless ActivityManager.canOpen is false. Four wrong draws count the
 * tip down, back does nothing, and a fifth wrong draw sends the user to login.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.mine.activity.GestureChangeActivity;
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.app.mine.activity.GestureOptionActivity;
import com.pelberen.app.mine.activity.GestureSetActivity;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The gesture lock: set from the settings, its options and change, and the unlock on return. */
public class GestureTest extends AppTest {

    /** Draws through the numbered points (0..8, rows from the top left) and lifts the finger. */
    static void draw(Activity screen, String points) {
        View lock = screen.findViewById(R.id.glv);
        // Points are the centres of a 3 by 3 grid sized by the view's width. Point 5 is column 2,
        // row 1. The y position also uses the width, so the view is treated as square.
        float cell = lock.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        // The loop runs one step past the last point. Step 0 is DOWN, the extra step is UP at the
        // last point, and the steps between are MOVE. For "0125" that gives DOWN at 0, MOVE at 1,
        // 2 and 5, then UP at 5.
        for (int i = 0; i <= points.length(); i++) {
            int p = points.charAt(Math.min(i, points.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time, action, cell * (p % 3) + cell / 2, cell * (p / 3) + cell / 2, 0);
            lock.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling lets posted results such as toasts and tip changes show up before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString();
    }

    @Test
    public void gestureIsSetFromTheSettingsByDrawingItTwice() {
        LoginSteps.logIn("13600000001", "abc123");
        ActivityController<SettingActivity> settingScreen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = settingScreen.get();
        text(settings, "未开启");
        tap(settings, R.id.ll_gesture);
        GestureSetActivity set = follow(GestureSetActivity.class);
        draw(set, "012");
        // Three points are refused. A four-point pattern is taken as the first draw and asks for
        // confirmation.
        assertEquals("请至少连接4个点", ShadowToast.getTextOfLatestToast());
        draw(set, "0125");
        assertEquals("再次绘制图案进行确认", tip(set));
        draw(set, "0124");
        // A second draw that differs is refused, and nothing is stored yet.
        assertEquals("与上次绘制不一致，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtil.getGesturePwd());
        draw(set, "0125");
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertEquals("0125", PreferenceUtil.getGesturePwd());
        assertTrue(PreferenceUtil.isGestureLogin());
        assertNotNull(nextStarted(GestureOptionActivity.class));

        // Pause and resume make the settings show the new state, 已开启.
        settingScreen.pause().resume();
        text(settings, "已开启");
        // with a pattern, the settings open the options
        tap(settings, R.id.ll_gesture);
        assertNotNull(nextStarted(GestureOptionActivity.class));
    }

    @Test
    public void optionsSwitchAndChangeTheGesture() {
        PreferenceUtil.setGesturePwd("0125");
        PreferenceUtil.setGestureLogin(true);
        GestureOptionActivity options = launch(GestureOptionActivity.class);
        text(options, "开启手势密码登录");
        text(options, "绘制时显示轨迹");
        assertTrue(options.findViewById(R.id.iv_open_fingerprint).isSelected());
        // Tapping iv_open_fingerprint turns gesture login off and clears its selected state.
        tap(options, R.id.iv_open_fingerprint);
        assertFalse(PreferenceUtil.isGestureLogin());
        assertFalse(options.findViewById(R.id.iv_open_fingerprint).isSelected());
        assertTrue(options.findViewById(R.id.iv_show_path).isSelected());
        tap(options, R.id.iv_show_path);
        assertFalse(PreferenceUtil.isShowGesturePath());

        // Changing needs the old pattern first. A wrong one is refused, and the new one must have
        // at least four points and be drawn the same way twice.
        tap(options, R.id.ll_change_gesture);
        GestureChangeActivity change = follow(GestureChangeActivity.class);
        assertEquals("请绘制原手势密码", tip(change));
        draw(change, "3456");
        assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast());
        draw(change, "0125");
        assertEquals("请绘制新的手势密码", tip(change));
        draw(change, "678");
        assertEquals("至少连接4个点，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(change, "3678");
        assertEquals("请再次绘制手势密码", tip(change));
        draw(change, "3674");
        assertEquals("与上次绘制不一致，请重新绘制", ShadowToast.getTextOfLatestToast());
        draw(change, "3678");
        assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals("3678", PreferenceUtil.getGesturePwd());
    }

    @Test
    public void returningToTheAppAsksForTheGestureAndFiveMistakesLeadToLogin() throws Exception {
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        LoginSteps.logIn("13600000002", "abc123");
        PreferenceUtil.setGesturePwd("0125");
        PreferenceUtil.setGestureLogin(true);
        // back from the photo picker, no lock
        ActivityManager.canOpen = false;
        mainScreen.pause().stop();
        mainScreen.restart().resume();
        // With canOpen false, the resume starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // to the background and back
        mainScreen.pause().stop();
        mainScreen.restart().resume();
        GestureLoginActivity lock = follow(GestureLoginActivity.class);
        assertFalse(lock.findViewById(R.id.tv_finger_login).isShown());
        // Each wrong draw lowers the count in the tip, from 4 down to 1.
        for (int left = 4; left > 0; left--) {
            draw(lock, "3456");
            assertEquals("手势密码错误，还可以尝试" + left + "次", tip(lock));
        }
        // Forgetting the pattern opens the set screen but leaves the lock in place.
        tap(lock, R.id.tv_forget_gesture);
        assertNotNull(nextStarted(GestureSetActivity.class));
        // Back is ignored, so the lock cannot be dismissed.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // The fifth wrong draw finishes the lock and starts login.
        draw(lock, "3456");
        assertTrue(lock.isFinishing());
        assertNotNull(nextStarted(LoginActivity.class));

        GestureLoginActivity again = launch(GestureLoginActivity.class);
        // The right pattern passes with 验证成功 and closes the lock.
        draw(again, "0125");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }
}
