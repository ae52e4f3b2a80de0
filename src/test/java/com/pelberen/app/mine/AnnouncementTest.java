/*
 * Drives the announcement list against the backend in a fixed order: the first page must fill 20
 * rows from category 79; scrolling to the end loads a second page; then a row is tapped and the
 * intent that opens the detail screen is checked.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.AnnouncementActivity;
import com.pelberen.app.news.NewsDetailActivity;

import org.junit.Test;

/**
 * Announcements: the paged list, a row opening its announcement.
 */
public class AnnouncementTest extends AppTest {

    @Test
    public void announcementsComePagedAndARowOpensItsPage() {
        AnnouncementActivity announcements = launch(AnnouncementActivity.class);
        RecyclerView rv = announcements.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        assertEquals("79", backend.last("/api/articlelist").param("catid"));
        text(announcements, "平台系统升级公告");

        rv.scrollToPosition(adapter.getItemCount() - 1);
        // Scrolling to the last row loads more. 22 rows means page 2 added only 2 rows.
        waitFor("the second page", () -> adapter.getData().size() == 22);
        assertEquals("2", backend.last("/api/articlelist").param("page"));
        // After a 200 ms wait there are still only two requests, so the short second page stops
        // paging instead of asking for a third.
        settle(200);
        assertEquals(2, backend.requests("/api/articlelist").size());

        rv.scrollToPosition(0);
        settle(100);
        // Child 1 is the second row once the list is back at the top. It must open article 1002
        // with type 1.
        rv.getChildAt(1).performClick();
        Intent detail = MineSteps.started(NewsDetailActivity.class);
        assertEquals("1002", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }
}
