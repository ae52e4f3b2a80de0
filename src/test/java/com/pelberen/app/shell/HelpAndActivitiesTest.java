/*
 * Opens ActivitiesActivity and HelpCenterActivity and checks that each row starts H5Activity or
 * H5ForServiceActivity with the expected extras. Expected URLs are HostInfo.getHost("WEB")
 * followed by a fixed path, so they follow the configured host.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.entity.HostInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens the home tab opens for a list: the activities and the help centre.
 */
public class HelpAndActivitiesTest extends AppTest {

    @Test
    public void activitiesListTheStandInsBannersAndOpenEach() {
        ActivitiesActivity activities = launch(ActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class));
        RecyclerView list = activities.findViewById(R.id.rv);
        // Both the adapter count and the laid-out children must reach 3, because performClick
        // needs the child views.
        waitFor("the activities", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        Intent first = nextStarted(H5Activity.class);
        assertEquals("每日签到", first.getStringExtra("title"));
        assertEquals(HostInfo.getHost("WEB") + "/app/activity/5.html", first.getStringExtra("url"));
        list.getChildAt(2).performClick();
        assertEquals("推荐好友", nextStarted(H5Activity.class).getStringExtra("title"));
    }

    @Test
    public void helpCentreRowsOpenTheirGuidesAndTheService() {
        HelpCenterActivity help = launch(HelpCenterActivity.class);
        String web = HostInfo.getHost("WEB");
        int[] rows = {R.id.tv_deposit_guide, R.id.tv_withdraw_guide, R.id.tv_account_type, R.id.tv_about};
        String[] pages = {"/app/deposit_step.html", "/app/cjlc.html", "/app/spread.html", "/app/about"};
        // rows and pages pair by index, and every guide page must carry isHelpCenter as true.
        for (int i = 0; i < rows.length; i++) {
            tap(help, rows[i]);
            Intent page = nextStarted(H5Activity.class);
            assertEquals(web + pages[i], page.getStringExtra("url"));
            assertTrue(page.getBooleanExtra("isHelpCenter", false));
        }
        // The service row starts H5ForServiceActivity instead of H5Activity.
        tap(help, R.id.tv_service);
        assertEquals("在线客服", nextStarted(H5ForServiceActivity.class).getStringExtra("title"));
    }
}
