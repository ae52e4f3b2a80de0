/*
 * Exercises the hot-news page of the news tab: paging through the default channels, switching
 * channel from the tab row at the top of the list, opening an article, tapping the banner, and the
 * quote lists that odd rows show. Requests are checked through asked, which waits for a recorded
 * request with the given parameters. Opened screens are checked through the intents nextStarted
 * returns. The second test posts an action and waits for quotes before it looks at the rows.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.list;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.pass;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.scrollToEnd;
import static com.pelberen.app.news.NewsSteps.shown;
import static com.pelberen.app.news.NewsSteps.textsIn;
import static com.pelberen.app.news.NewsSteps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.adapter.HotAdapter;
import com.pelberen.app.news.fragment.HotFragment;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.event.ToAction;
import com.pelberen.manager.QuotationManager;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Hot news: the channel tabs, the banner, the paged articles and what a row opens. */
public class HotTest extends AppTest {

    @Test
    public void hotNewsPagesThroughAChannelAndARowOpensItsArticle() {
        MainActivity main = openNews();
        HotFragment hot = page(main, "热门", HotFragment.class);
        RecyclerView rv = list(hot);
        HotAdapter adapter = (HotAdapter) rv.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 20);
        // The default channel asks for catids 38 to 41 together, 20 per page, starting from page
        // 1.
        asked("/api/articlelist", "catid", "38,39,40,41", "page", "1", "num", "20");
        scrollToEnd(rv);
        // Reaching the end asks for page 2 of the same catids, which adds two rows: 20 + 2 = 22.
        asked("/api/articlelist", "catid", "38,39,40,41", "page", "2");
        waitFor("the second page", () -> adapter.getData().size() == 22);

        // Row 0 holds the channel tabs. Tapping 外汇 reloads with catid 43 and replaces the list, so
        // it shrinks to 3 rows rather than growing.
        shown(row(rv, 0), "外汇").performClick();
        asked("/api/articlelist", "catid", "43");
        waitFor("the channel's articles", () -> adapter.getData().size() == 3);
        assertNotNull(shown(row(rv, 1), "交易策略：趋势跟随的三个要点"));
        row(rv, 2).performClick();
        // An article row opens the native detail with its id as a string and type 2 as an int.
        Intent detail = nextStarted(NewsDetailActivity.class);
        assertEquals("1029", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("type", 0));

        // The first Banner found by type in the page's view is used. Its images appear only after
        // /api/getapptopbanner replies, which is asked with catid 9.
        Banner banner = views(hot.getView(), Banner.class).get(0);
        waitFor("the banner", () -> !views(banner, ImageView.class).isEmpty());
        assertEquals("9", backend.last("/api/getapptopbanner").param("catid"));
        views(banner, ImageView.class).get(0).performClick();
        // A banner tap opens H5Activity with the item's title and a URL ending in
        // /app/activity/8.html.
        Intent web = nextStarted(H5Activity.class);
        assertEquals("热门课程：K线入门", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/app/activity/8.html"));
    }

    @Test
    public void oddRowsShowTheQuotesTheirTagsNameAndAQuoteOpensItsDetail() {
        MainActivity main = launch(MainActivity.class);
        EventBus.getDefault().post(new ToAction("ui://1/45/46"));
        // Runs the main looper for 300 ms so the delayed switch the action posts takes place.
        pass(300);
        // Waits until QuotationManager holds quotes before the news tab and its hot page are
        // opened.
        waitFor("the quotes", () -> !QuotationManager.getAllQuotes().isEmpty());
        tap(main, R.id.tv_news);
        HotFragment hot = page(main, "热门", HotFragment.class);
        RecyclerView rv = list(hot);
        waitFor("the articles", () -> ((HotAdapter) rv.getAdapter()).getData().size() == 20);

        // Position 1 is an odd row: it shows the title and its tag's symbol in brackets, and hides
        // the even-row layout ll_type_even.
        View odd = row(rv, 1);
        assertNotNull(shown(odd, "欧元美元日内分析：关注关键支撑位"));
        assertNotNull(shown(odd, "(EURUSD)"));
        // Position 2 shows its read count instead and no bracketed symbol.
        View even = row(rv, 2);
        assertTrue(textsIn(even).contains("阅读 581"));
        assertNull(shown(even, "(GBPUSD)"));
        assertFalse(odd.findViewById(R.id.ll_type_even).isShown());

        ((RecyclerView) odd.findViewById(R.id.rv_quotation)).getChildAt(0).performClick();
        assertEquals("EURUSD", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
    }
}
