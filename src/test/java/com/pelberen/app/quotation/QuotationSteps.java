package com.pelberen.app.quotation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.datasource.dao.DatabaseModule_ProvideDatabaseFactory;
import com.pelberen.manager.AccountManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base and steps of the quote screens' tests. The screens post their overlays and timers with
 * delays, so these helpers let the main looper's clock move on as time passes on a phone.
 */
@Config(shadows = QuotationSteps.ToastShadow.class)
abstract class QuotationSteps extends AppTest {

    /** A new process has no bars cached yet. */
    @Before
    public void noCachedBars() {
        TheApplication.hqMap.clear();
    }

    /**
     * Android's answer to Toast.makeText(context, null, duration), which ToastUtil calls before
     * setText: Android takes the null text, Robolectric's own shadow throws on it.
     */
    @Implements(Toast.class)
    public static class ToastShadow extends ShadowToast {

        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    /** Lets millis pass on the main looper's clock while the app's background work runs. */
    static void pass(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Like AppTest.waitFor, with the main looper's clock moving on meanwhile. */
    static void await(String what, BooleanSupplier condition) {
        AppTest.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The views of a type under root that are shown, in layout order. */
    static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    /** The one shown view of a type under root. */
    static <T> T one(View root, Class<T> type) {
        List<T> found = all(root, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return found.get(0);
    }

    /**
     * The row of a quote list (the RecyclerView's child) that shows the code, searched among the
     * shown views under root.
     */
    static View row(View root, String code) {
        for (TextView text : all(root, TextView.class)) {
            if (text.getId() == R.id.tv_code && code.contentEquals(text.getText())) {
                View view = text;
                while (!(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("no row of " + code + " shown");
    }

    /** The text of a view of the row. */
    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A user signed up at the stand-in who logs in through LoginActivity as a user does. */
    static void logIn(String phone, String password) {
        standin.Backend.get().users.add(phone, password);
        LoginActivity login = AppTest.launch(LoginActivity.class);
        AppTest.type(login, R.id.et_phone, phone);
        AppTest.type(login, R.id.et_pwd, password);
        AppTest.tap(login, R.id.tv_login);
        AppTest.waitFor("the logged-in user", () -> TheApplication.user != null && AccountManager.isLogin()
                && DatabaseModule_ProvideDatabaseFactory.provideDatabase().userDao().findUserInfo() != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened are not the quote screens' business
        }
    }
}
