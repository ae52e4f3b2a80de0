/*
 * Drives JPush's notification-opened and registration broadcasts at the app and checks where each
 * one ends up. open() broadcasts an extras JSON string, and opened() waits for a started activity
 * and checks its class, so each assertion reads what one notification started. The first test
 * covers notification types 2, 79, 1, 4 and 7. The second starts the splash screen for a push and
 * follows the extras on to the main screen. The third checks that the registration id reaches the
 * backend and is kept for the user, and that the receivers and the service resolve through the
 * package manager.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.pelberen.app.AppTest;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.receiver.JPushReceiver;
import com.pelberen.app.receiver.MJPushMessageReceiver;
import com.pelberen.app.receiver.MyJCommonService;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Users;

/**
 * Push as JPush delivers it: an opened notification routed by its extras (through the launcher when
 * the main screen is gone), messages looked up at the stand-in and marked read, the registration id
 * sent to the stand-in.
 */
public class PushTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity main() {
        // The intent names the home action and is limited to this package, so it resolves only to
        // the app's own filter.
        return launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage(app.getPackageName()));
    }

    /** The user opens a notification carrying these extras. */
    private void open(String extras) {
        // Only this package's receivers get the broadcast, and the extras go under JPush's EXTRA
        // key as a raw JSON string.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras));
        settle(0);
    }

    private Intent opened(Class<? extends android.app.Activity> screen) {
        // A start is awaited before nextStarted reads it, so a start that happens after open()
        // returns is still caught; the screen's simple name labels the wait.
        waitFor(screen.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        return nextStarted(screen);
    }

    @Test
    public void openedNotificationsRouteByTypeAndAreMarkedRead() {
        MainActivity main = main();
        // The assertions show that this type 2 action opens the quote detail for USDJPY, while the
        // two-segment action below opens the learning screen with the action passed on unchanged.
        open("{\"type\":2,\"action\":\"ui://1/45/46/51\"}");
        assertEquals("USDJPY", opened(QuotationDetailActivity.class).getStringExtra("code"));
        open("{\"type\":2,\"action\":\"ui://81/83\"}");
        assertEquals("ui://81/83", opened(InvestLearningActivity.class).getStringExtra("action"));
        open("{\"type\":2,\"action\":\"ui://1/3\"}");
        // This action starts MainActivity again instead of a new screen, and switches its current
        // page to position 3.
        opened(MainActivity.class);
        assertEquals(3, main.currentPosition);
        // Type 79 routes by id alone, to the news detail with that id.
        open("{\"type\":79,\"id\":\"12\"}");
        assertEquals("12", opened(NewsDetailActivity.class).getStringExtra("id"));

        // Types 1 and 4 open web pages. Type 1 looks its message up by id at the backend, which
        // supplies the page URL; type 4 builds its URL from the web host and the id. Both ids end
        // up in the read set.
        open("{\"type\":1,\"id\":\"701\"}");
        assertEquals("https://h5.broker.example/app/activity/1.html", opened(H5Activity.class).getStringExtra("url"));
        assertEquals("701", backend.last("/api/getMsgById").param("id"));
        open("{\"type\":4,\"id\":\"705\"}");
        Intent message = opened(H5Activity.class);
        assertEquals(HostInfo.getHost("WEB") + "/app/message/705", message.getStringExtra("url"));
        assertEquals("今日重要数据", message.getStringExtra("title"));
        assertTrue(PreferenceUtil.getReadMsgIdsSet().containsAll(List.of("701", "705")));

        // Type 7 is looked up through the user message endpoint with msgId, so a logged-in user is
        // set up first.
        ShellSteps.loggedIn(backend, "13800000030");
        open("{\"type\":7,\"msgId\":\"S101\"}");
        Intent system = opened(H5Activity.class);
        assertEquals(HostInfo.getHost("WEB") + "/app/messages.html?msgId=S101", system.getStringExtra("url"));
        assertEquals("S101", backend.last("/tw/user/findMessage").param("msgId"));
    }

    @Test
    public void withoutTheMainScreenTheLauncherStartsFirstAndHandsTheExtrasOn() {
        // With consent and guide already recorded, the splash screen skips the privacy and guide
        // screens.
        PreferenceUtil.setAgree(true);
        PreferenceUtil.setShowedGuide();
        String extras = "{\"type\":2,\"action\":\"ui://1/45/46/50\"}";
        SplashActivity.startActivityForPush(app, extras);
        SplashActivity splash = follow(SplashActivity.class);
        waitFor("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent home = nextStarted(MainActivity.class);
        // The splash screen passes the raw extras on unchanged under the key extra and finishes.
        // Launching MainActivity with that intent then routes the push, here to the EURUSD quote.
        assertEquals(extras, home.getStringExtra("extra"));
        assertTrue(splash.isFinishing());
        launch(MainActivity.class, home);
        assertEquals("EURUSD", opened(QuotationDetailActivity.class).getStringExtra("code"));

        // a notification without extras opens nothing while the app is in front
        open("");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registrationIdReachesTheStandInAndThePushPartsAreDeclared() {
        // The user is logged in before the registration broadcast, because the id is expected on
        // this user's record.
        Users.User user = ShellSteps.loggedIn(backend, "13800000031");
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        // Two things are awaited separately: a request carrying the id, and the id showing up on
        // the user record.
        waitFor("the registration", () -> backend.requests("/tw/user/jpush/registrationId").stream()
                .anyMatch(r -> "1a0018970a".equals(r.param("registrationId"))));
        waitFor("the id kept for the user", () -> user.registrationIds.contains("1a0018970a"));

        List<String> receivers = new ArrayList<>();
        // Resolving the opened action through the package manager shows that both receivers are
        // declared with a matching filter, not merely present as classes.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName()), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.containsAll(List.of(MJPushMessageReceiver.class.getName(), JPushReceiver.class.getName())));
        // The service must resolve for the JPush user service action, and must also build and
        // create under Robolectric.
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(MyJCommonService.class.getName(), service.serviceInfo.name);
        assertNotNull(Robolectric.buildService(MyJCommonService.class).create().get());
    }
}
