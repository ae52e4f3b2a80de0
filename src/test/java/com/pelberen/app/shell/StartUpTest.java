/*
 * Walks the splash screen's start-up branches under Robolectric. firstRunToTheGuide taps consent
 * on the privacy screen and hands that screen's result back to the splash screen by hand, then
 * expects the guide. Some tests build on it to check which host login and orders use, and that the
 * device registers only once. Others set the consent and guide flags to take the later-start path,
 * or refuse consent. One pages through the guide to its last page and its buttons.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.GuideActivity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.app.trade.TradeSteps;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up beyond StartTest's first run: consent refused, a later start, the guide's last page,
 * the chosen domain and the device's registration on a first run.
 */
public class StartUpTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A first run from the launcher up to the guide: consent as a user taps it, then the config. */
    public static void firstRunToTheGuide() {
        // The splash screen first asks for consent by starting the privacy screen; that intent is
        // kept so the result can be returned as the reply to it.
        SplashActivity splash = launch(SplashActivity.class);
        Intent ask = nextStarted(PrivacyActivity.class);
        PrivacyActivity privacy = launch(PrivacyActivity.class, ask);
        tap(privacy, R.id.tv_agree);
        // receiveResult matches the result to the ask intent, so the splash screen's result
        // handling runs as if the privacy screen had returned; the guide follows later, hence the
        // wait.
        shadowOf(splash).receiveResult(ask, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        waitFor("the guide", () -> shadowOf(splash).peekNextStartedActivity() != null);
        nextStarted(GuideActivity.class);
    }

    @Test
    public void firstRunLogsInAndTradesOnTheConfiguredDomain() {
        // the config names a dead domain first, then broker.example; the default is default-host.example
        firstRunToTheGuide();
        TradeSteps.logIn(backend);
        CurrentPriceTradeFragment market = TradeSteps.marketTab(TradeSteps.main());
        TradeSteps.tapIn(market, R.id.ll_buy_up);
        TradeSteps.tapInDialog(R.id.tv_sure);
        waitFor("the order", () -> backend.last("/trades/v2/order") != null);
        // Both the login and the order went to the configured host, which shows the dead first
        // entry was skipped and the default was not used.
        assertEquals("app.broker.example", backend.last("/tw/user/login").host);
        assertEquals("app.broker.example", backend.last("/trades/v2/order").host);
    }

    @Test
    public void firstRunRegistersTheDeviceOnceAndSendsItsToken() {
        firstRunToTheGuide();
        // The device token is stored after the first run's registration, so it is awaited before
        // the requests are counted.
        waitFor("the device token", () -> PreferenceUtil.getDeviceToken() != null);
        assertEquals(1, backend.requests("/device/register").size());
        String issued = backend.users.devices.get(0).get("token");
        // The stored token is the issued token reversed; an issued abc would be kept as cba.
        assertEquals(new StringBuilder(issued).reverse().toString(), PreferenceUtil.getDeviceToken());

        ShellSteps.loggedIn(backend, "13800000018");
        // Login requests carry the stored token in the device-token header.
        assertEquals(PreferenceUtil.getDeviceToken(), backend.last("/tw/user/login").header("device-token"));
        // a later start keeps the token
        launch(SplashActivity.class);
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The count is still 1 after the later start reaches its next screen.
        assertEquals(1, backend.requests("/device/register").size());
    }

    @Test
    public void disagreeingClosesTheAppWithoutConsentOrConfig() {
        SplashActivity splash = launch(SplashActivity.class);
        Intent ask = nextStarted(PrivacyActivity.class);
        PrivacyActivity privacy = launch(PrivacyActivity.class, ask);
        // Disagreeing finishes the privacy screen, and its result is still delivered by hand so
        // the splash screen reacts to the refusal.
        tap(privacy, R.id.tv_disagree);
        assertTrue(privacy.isFinishing());
        shadowOf(splash).receiveResult(ask, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        // The refusal closes the splash screen and leaves consent unset.
        assertTrue(splash.isFinishing());
        assertFalse(PreferenceUtil.isAgree());
        // no push SDK without consent
        assertTrue(JPushInterface.getRegistrationID(app).isEmpty());
        // Delayed work gets 500 ms to run, so an empty config request list and no started screen
        // mean nothing happened at all, not merely later.
        settle(500);
        assertTrue(backend.requests("/app-config.json").isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterStartSkipsConsentAndGuideForTheMainScreen() {
        // With both flags set, the splash screen goes to the main screen and fetches the config on
        // the way, as isUpdated and the config request show.
        PreferenceUtil.setAgree(true);
        PreferenceUtil.setShowedGuide();
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.resolveActivity(app.getPackageManager()).getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(HostInfo.isUpdated());
        assertFalse(backend.requests("/app-config.json").isEmpty());
    }

    @Test
    public void guideShowsItsButtonsOnlyOnTheLastPage() {
        GuideActivity guide = launch(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp);
        View buttons = guide.findViewById(R.id.ll_btn);
        // The guide has four pages, and the buttons stay hidden until the last one, index 3, is
        // current.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(View.GONE, buttons.getVisibility());
        pages.setCurrentItem(3);
        settle(0);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        ViewGroup dots = guide.findViewById(R.id.ll_dot);
        // The dots follow the page: the fourth dot is selected and the first is not.
        assertTrue(dots.getChildAt(3).findViewById(R.id.iv_dot).isSelected());
        assertFalse(dots.getChildAt(0).findViewById(R.id.iv_dot).isSelected());
        // A width above zero shows that each label has been laid out, not merely placed in the
        // view tree.
        assertTrue(text(guide, "注册/登录").getWidth() > 0);
        assertTrue(text(guide, "立即体验").getWidth() > 0);

        // The register button starts two screens, and reading the most recent first gives the
        // login screen before the main screen.
        tap(guide, R.id.tv_reg);
        // the most recent first
        nextStarted(LoginActivity.class);
        nextStarted(MainActivity.class);
        assertTrue(guide.isFinishing());

        GuideActivity again = launch(GuideActivity.class);
        ((ViewPager) again.findViewById(R.id.vp)).setCurrentItem(3);
        // The experience button starts only the main screen, so nothing else is queued afterwards.
        tap(again, R.id.tv_experience);
        nextStarted(MainActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
