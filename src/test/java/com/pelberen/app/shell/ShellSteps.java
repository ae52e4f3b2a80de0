package com.pelberen.app.shell;

import static com.pelberen.app.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelberen.app.TheApplication;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;
import standin.Users;

/**
 * Steps the shell's tests share: a user signed in through the app's own login, the visible child of a
 * fragment that shows one child at a time.
 */
final class ShellSteps {

    private ShellSteps() {
    }

    /** A new user of the stand-in, logged in as the login screen does (token and stored profile). */
    static Users.User loggedIn(Backend backend, String phone) {
        Users.User user = backend.users.add(phone, "abc12345");
        AtomicReference<Result<UserInfo>> result = new AtomicReference<>();
        new LoginViewModel().login(phone, "abc12345").subscribe(result::set);
        waitFor("the login", () -> result.get() != null);
        AtomicReference<UserInfo> stored = new AtomicReference<>();
        waitFor("the stored profile", () -> {
            new MineViewModel().getUserInfoLocal().subscribe(stored::set);
            return stored.get() != null;
        });
        TheApplication.user = stored.get();
        return user;
    }

    /** Runs what the main looper has due within this many ms of the (Robolectric) clock. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The child fragment that is added and not hidden. */
    static Fragment visibleChild(Fragment parent) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child.isAdded() && !child.isHidden()) {
                return child;
            }
        }
        return null;
    }
}
