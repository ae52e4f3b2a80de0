package com.pelberen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelberen.app.base.GuideActivity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;

/**
 * The program's start: the launcher asks for consent, then fetches the app config, takes its domain,
 * and shows the guide on the first run.
 */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenTakesTheConfiguredDomainAndShowsTheGuide() {
        SplashActivity splash = launch(SplashActivity.class);
        Intent ask = nextStarted(PrivacyActivity.class);
        PrivacyActivity privacy = launch(PrivacyActivity.class, ask);
        tap(privacy, R.id.tv_agree);
        shadowOf(splash).receiveResult(ask, shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());

        assertTrue(PreferenceUtil.isAgree());
        waitFor("the guide", () -> shadowOf(splash).peekNextStartedActivity() != null);
        nextStarted(GuideActivity.class);
        assertEquals("broker.example", HostInfo.getYU());
        assertFalse(backend.requests("/app-config.json").isEmpty());
    }
}
