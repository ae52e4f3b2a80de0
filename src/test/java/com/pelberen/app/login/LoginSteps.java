package com.pelberen.app.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.datasource.dao.DatabaseModule_ProvideDatabaseFactory;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Backend;

/** Steps other areas' tests need: a user signed up at the stand-in and logged in as a user does. */
public final class LoginSteps {

    private LoginSteps() {
    }

    /**
     * Signs the phone up at the stand-in (backend.users) and logs in through LoginActivity (phone,
     * password, the login button), waiting until the app holds the user: TheApplication.user, the
     * user token and the user stored in the database. The finished login screen is taken down, and
     * the screens the login started (the account-safety prompt) are taken off the started list.
     */
    public static UserInfo logIn(String phone, String password) {
        Backend.get().users.add(phone, password);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        AppTest.type(login, R.id.et_phone, phone);
        AppTest.type(login, R.id.et_pwd, password);
        AppTest.tap(login, R.id.tv_login);
        AppTest.waitFor("the logged-in user", () -> TheApplication.user != null
                && AccountManager.isLogin()
                && storedUser() != null);
        // The login screen finished; Android takes it down.
        screen.pause().stop().destroy();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // skip
        }
        return TheApplication.user;
    }

    /** The user the app keeps in its database, or null. */
    public static UserInfo storedUser() {
        return DatabaseModule_ProvideDatabaseFactory.provideDatabase().userDao().findUserInfo();
    }

    /**
     * Types the phone into et_phone, taps tv_get_phone_code and returns the code the stand-in sent
     * for that phone and type, once the screen counts down.
     */
    public static String requestCode(Activity screen, String phone, String type) {
        AppTest.type(screen, R.id.et_phone, phone);
        AppTest.tap(screen, R.id.tv_get_phone_code);
        AppTest.waitFor("the SMS code", () -> Backend.get().users.smsCode(phone, type) != null);
        AppTest.waitFor("the count-down", () -> !screen.findViewById(R.id.tv_get_phone_code).isEnabled());
        return Backend.get().users.smsCode(phone, type);
    }
}
