package com.pelberen.app.learning;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.await;
import static com.pelberen.app.news.NewsSteps.listOf;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.textsIn;
import static com.pelberen.app.news.NewsSteps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivity;
import com.pelberen.app.learning.fragment.InvestLearningTabFragment;
import com.pelberen.app.learning.fragment.VideoCenterFragment;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.entity.Video;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Invest learning: the video centre's categories and the invest class's tabs, as a ui:// action picks them. */
public class InvestLearningTest extends AppTest {

    @Test
    public void aVideoActionOpensTheVideoCentreOnItsCategory() {
        // The action string is the only input here; the checks below are what it has to resolve
        // to: the video centre, the children of category 30, pager index 3 and the list for
        // category 34.
        InvestLearningActivity.startActivityForPush(RuntimeEnvironment.getApplication(), "ui://81/83");
        InvestLearningActivity learning = follow(InvestLearningActivity.class);
        VideoCenterFragment centre = await(learning, VideoCenterFragment.class);
        asked("/api/getchilrenid", "id", "30");
        ViewPager pager = centre.getView().findViewById(R.id.vp);
        waitFor("the categories", () -> pager.getAdapter() != null);
        // Read only after the adapter wait, so the fetched categories are in place; tab 3 carries
        // the picked category's title and tab 0 another one.
        assertEquals(3, pager.getCurrentItem());
        TabLayout tabs = centre.getView().findViewById(R.id.tab);
        assertEquals("投资入门", tabs.getTabAt(3).getText().toString());
        assertEquals("手把手交易", tabs.getTabAt(0).getText().toString());

        asked("/api/videolist", "catid", "34");
        // listOf finds the RecyclerView keyed by "34", the same id the video request carried, so
        // the rows checked below come from that request.
        RecyclerView videos = listOf(centre, "34");
        waitFor("the category's videos", () -> videos.getAdapter().getItemCount() == 2);
        assertTrue(textsIn(row(videos, 0)).contains("投资入门：认识点差"));
        Banner banner = centre.getView().findViewById(R.id.banner);
        // The banner has its own request under catid 179, apart from the list's category; two
        // ImageViews means both banner items were bound.
        asked("/api/getapptopbanner", "catid", "179");
        waitFor("the banner", () -> views(banner, ImageView.class).size() == 2);

        // Clicking the second row must hand VideoPlayActivity both the Video object (id 517) and
        // the category id, which the player needs for its related list.
        row(videos, 1).performClick();
        Intent play = nextStarted(VideoPlayActivity.class);
        assertEquals("517", ((Video) play.getSerializableExtra("video")).getId());
        assertEquals("34", play.getStringExtra("id"));
    }

    @Test
    public void anInvestClassActionOpensItsTabWithArticlesAndAVideoStrip() {
        // This action opens the invest class fragment instead of the video centre, on pager index
        // 2.
        InvestLearningActivity.startActivityForPush(RuntimeEnvironment.getApplication(), "ui://93/95");
        InvestLearningActivity learning = follow(InvestLearningActivity.class);
        InvestLearningTabFragment classes = await(learning, InvestLearningTabFragment.class);
        ViewPager pager = classes.getView().findViewById(R.id.vp);
        assertEquals(2, pager.getCurrentItem());
        asked("/api/articlelist", "catid", "27", "page", "1");
        asked("/api/videokey", "catid", "51");
        RecyclerView rv = listOf(classes, "27");
        // At least three rows are needed: row 0 is the header with the video strip, and rows 1 and
        // 2 are articles.
        waitFor("the articles", () -> rv.getAdapter().getItemCount() >= 3);
        // the header's video strip comes with its own request
        waitFor("the class's videos", () -> textsIn(row(rv, 0)).contains("止损止盈设置"));
        assertTrue(textsIn(row(rv, 1)).contains("进阶：K线形态识别"));
        // Row 2 is an article, and its id 1039 reaches NewsDetailActivity as the "id" extra.
        row(rv, 2).performClick();
        Intent detail = nextStarted(NewsDetailActivity.class);
        assertEquals("1039", detail.getStringExtra("id"));

        // 全部: every category's articles, and the videos of all the categories newest last
        ((TabLayout) classes.getView().findViewById(R.id.tab)).getTabAt(0).select();
        // With tab 0 selected, the four categories' ids are joined with commas, both in the video
        // request (50 to 53) and in the list key (26 to 29).
        asked("/api/videokey", "catid", "50,51,52,53");
        RecyclerView all = listOf(classes, "26,27,28,29");
        waitFor("the page", () -> all.getChildCount() > 0);
        // The strip is a nested RecyclerView inside the first row of the combined list, holding
        // five videos from all four categories.
        RecyclerView strip = row(all, 0).findViewById(R.id.rv);
        waitFor("the video strip", () -> strip.getAdapter().getItemCount() == 5);
        assertTrue(textsIn(strip.getChildAt(0)).contains("交易心理课"));

        // Switching to the centre shows it and only hides the class fragment, which stays
        // attached.
        text(learning, "视频中心").performClick();
        assertTrue(await(learning, VideoCenterFragment.class).isVisible());
        assertTrue(classes.isHidden());
    }
}
