package com.pelberen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelberen.app.shell.StartUpTest;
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
        StartUpTest.firstRunToTheGuide();
        assertTrue(PreferenceUtil.isAgree());
        assertEquals("broker.example", HostInfo.getYU());
        assertFalse(backend.requests("/app-config.json").isEmpty());
    }
}
