package com.pelberen.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.eclipse.paho.android.service.MqttService;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.mqtt.MQTTUtil;
import com.pelberen.util.ActivityManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Base of the app's tests: the backend stand-in runs in the test JVM, each test starts from a fresh
 * stand-in state, and the helpers drive screens as a user does (type, tap, follow the next screen).
 * TLS stays with the JVM's own provider, which the stand-in's server in this JVM needs.
 */
@RunWith(AppRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = TextlessToastShadow.class)
public abstract class AppTest {

    private static final Duration STEP = Duration.ofMillis(50);

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void freshState() throws Exception {
        backend.reset();
        newProcess();
        // Android binds the MQTT service the manifest declares; Robolectric binds only what it is handed.
        Application app = RuntimeEnvironment.getApplication();
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setClassName(app, MqttService.class.getName()),
                new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
    }

    /**
     * Robolectric keeps static fields between tests; a new process starts logged out, with no domain
     * chosen, no quotes or bars cached, no account manager or push client yet and no screens counted.
     */
    private static void newProcess() throws ReflectiveOperationException {
        QuotationManager.HOME_CODES = QuotationManager.HOME_DEFAULT;
        for (String name : new String[]{"quotationInfoList", "totalCategoryMap", "totalCategoryList"}) {
            Object cache = field(QuotationManager.class, name).get(null);
            if (cache instanceof List) {
                ((List<?>) cache).clear();
            } else {
                ((Map<?, ?>) cache).clear();
            }
        }
        field(QuotationManager.class, "categoryLastUpdateTime").set(null, 0L);
        TheApplication.user = null;
        for (String name : new String[]{"YU", "SHARE_YU", "USER_HTTP_HOST"}) {
            field(HostInfo.class, name).set(null, "");
        }
        HostInfo.setUpdated(false);
        TheApplication.hqMap.clear();
        field(AccountManager.class, "sInstance").set(null, null);
        field(ActivityManager.class, "mFinalCount").set(null, 0);
        field(ActivityManager.class, "firstStart").set(null, true);
        ((List<?>) field(ActivityManager.class, "activities").get(null)).clear();
        ActivityManager.canOpen = true;
    }

    /**
     * When a test ends its process ends too: the push client disconnects, the screens it left
     * receive no more events, and the answers still on their way land while the app is there, so
     * nothing of it runs while the next test starts.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        MQTTUtil push = (MQTTUtil) field(MQTTUtil.class, "instance").get(null);
        if (push != null) {
            push.disconnect();
            field(MQTTUtil.class, "instance").set(null, null);
        }
        field(EventBus.class, "defaultInstance").set(null, null);
        settle(300);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Runs the main looper, its clock moving on as time passes, until the condition holds; the app's
     * requests run on background threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pause();
        }
    }

    /** Lets this much time pass on the main looper's clock while the background work runs. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += STEP.toMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, which must be of the given type, started with the app's intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted(type);
        return launch(type, intent);
    }

    /**
     * The next intent the app started for the given screen (an implicit one resolved through the
     * manifest), skipping intents of other screens.
     */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (component != null && component.getClassName().equals(type.getName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " was started");
        return null;
    }

    /** The visible view showing exactly this text. */
    public static TextView text(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        return view;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every visible text of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void type(Activity activity, int id, String value) {
        EditText edit = activity.findViewById(id);
        edit.setText(value);
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
