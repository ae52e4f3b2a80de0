/*
 * Exercises the message centre for a verified user: unread counts per category, each category's
 * list, and what opening a message does. A badge that is not visible reads as "", so a hidden
 * badge compares like an empty one. Rows are tapped, the started screen is matched through
 * MineSteps.started, and the test waits for the backend to record the read. Pausing and resuming
 * the centre makes it show counts again, which are then expected to have dropped. A quote message
 * is checked as read in local preferences rather than on the server.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.mine.activity.MsgListActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Users;

/**
 * The message centre: unread counts by category, a category's list, and a message opened at its
 * target and marked read.
 */
public class MessagesTest extends AppTest {

    /**
     * A hidden badge yields "" rather than its leftover text, so only visible counts are compared.
     */
    private static String count(MsgActivity screen, int id) {
        TextView view = screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * This taps a category row and launches the list from the intent the tap started. It then
     * waits until exactly `size` rows are laid out, so `size` must equal the number of messages in
     * that category.
     */
    private static MsgListActivity list(MsgActivity centre, int row, int size) {
        tap(centre, row);
        MsgListActivity list = launch(MsgListActivity.class, MineSteps.started(MsgListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor("the messages", () -> rv.getChildCount() == size);
        return list;
    }

    /**
     * `index` is a laid-out child position, which equals the item position only while the list is
     * at its top.
     */
    private static View row(MsgListActivity list, int index) {
        return ((RecyclerView) list.findViewById(R.id.rv)).getChildAt(index);
    }

    @Test
    public void countsByCategoryThenMessagesOpenTheirTargetAndAreMarkedRead() {
        Users.User u = MineSteps.loginVerified("13800000071");
        // The controller is kept, not only the activity, so that pause and resume can be replayed
        // later to refresh the counts.
        ActivityController<MsgActivity> screen = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity centre = screen.get();
        // The counts load asynchronously, so the wait is on the system badge. The other badges are
        // read once that one has arrived.
        waitFor("the counts", () -> count(centre, R.id.tv_count_sys).equals("3"));
        assertEquals("2", count(centre, R.id.tv_count_activity));
        assertEquals("2", count(centre, R.id.tv_count_quo));
        assertEquals("1", count(centre, R.id.tv_count_strategy));
        assertEquals("2", count(centre, R.id.tv_count_today));

        MsgListActivity sys = list(centre, R.id.ll_sys, 3);
        text(sys, "系统消息");
        text(sys, "欢迎加入");
        text(sys, "账户安全提醒");
        // The second system message opens an H5 page on the WEB host with msgId S102, titled with
        // the message's title.
        row(sys, 1).performClick();
        Intent page = MineSteps.started(H5Activity.class);
        assertEquals(HostInfo.getHost("WEB") + "/app/messages.html?msgId=S102", page.getStringExtra("url"));
        assertEquals("账户安全提醒", page.getStringExtra("title"));
        waitFor("the read mark", () -> u.readMessages.contains("S102"));
        // The read mark hides the "new" badge of that row only. Row 0 stays unread.
        assertEquals(View.GONE, row(sys, 1).findViewById(R.id.tv_new).getVisibility());
        assertEquals(View.VISIBLE, row(sys, 0).findViewById(R.id.tv_new).getVisibility());

        screen.pause().resume();
        // After the reload the system count drops from 3 to 2, because one of its messages is now
        // read.
        waitFor("one read", () -> count(centre, R.id.tv_count_sys).equals("2"));

        MsgListActivity quotes = list(centre, R.id.ll_quo, 2);
        text(quotes, "黄金突破2350美元");
        // A quote message opens the quote detail for its symbol and records its id "702" in the
        // preferences' read set.
        row(quotes, 0).performClick();
        assertEquals("XAUUSD", MineSteps.started(QuotationDetailActivity.class).getStringExtra("code"));
        assertTrue(PreferenceUtil.getReadMsgIdsSet().contains("702"));

        MsgListActivity activities = list(centre, R.id.ll_activity, 2);
        row(activities, 1).performClick();
        // An activity message opens its own full URL rather than a page on the WEB host.
        assertEquals("https://h5.broker.example/app/activity/1.html", MineSteps.started(H5Activity.class).getStringExtra("url"));
        screen.pause().resume();
        // Both categories drop by one, from 2 to 1: one activity message was read on the server
        // and one quote locally.
        waitFor("one read", () -> count(centre, R.id.tv_count_activity).equals("1") && count(centre, R.id.tv_count_quo).equals("1"));
    }
}
