package com.pelberen.app.login;

import static org.junit.Assert.assertEquals;

import com.pelberen.app.AppTest;
import com.pelberen.entity.UserInfo;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void passwordLogin() {
        UserInfo user = LoginSteps.logIn("13800000001", "abc12345");
        assertEquals("13800000001", user.getPhone());
        assertEquals("13800000001", backend.last("/tw/user/login").param("loginName"));
    }
}
