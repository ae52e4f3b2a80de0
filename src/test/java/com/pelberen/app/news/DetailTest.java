/*
 * Drives the news screens that show web pages under Robolectric: a foreground push opening a
 * notice's detail, a hot-list row opening a strategy detail, and the data-centre page. Each test
 * reads the URL and extra headers the WebView last loaded through its shadow. It then calls the
 * page's WebViewClient directly with sample links to see which stay in the WebView and which start
 * another activity. The news tab is opened and searched with the NewsSteps helpers, and asked
 * waits until the recorded requests hold one with the given parameter values.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.list;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.adapter.HotAdapter;
import com.pelberen.app.news.fragment.DataCenterFragment;
import com.pelberen.app.news.fragment.HotFragment;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.receiver.PushExtraUtil;
import com.pelberen.entity.HostInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The web pages of the news: an article's detail in its kinds, and the data centre. */
public class DetailTest extends AppTest {

    @Test
    public void anAnnouncementFromItsPushShowsItsPageAndTitle() {
        // The custom message is handled as if the app were in the foreground, and with type 79 and
        // id 1002 it must start NewsDetailActivity.
        PushExtraUtil.processCustomMessageForeground(RuntimeEnvironment.getApplication(), "{\"type\":79,\"id\":\"1002\"}");
        NewsDetailActivity detail = follow(NewsDetailActivity.class);
        WebView web = detail.findViewById(R.id.wv);
        assertEquals(HostInfo.getHost("WEB") + "/app/notice_details/1002", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        // asked polls until a request to /api/articledetail carries both id 1002 and type 2; any
        // other parameters of that request are not checked.
        asked("/api/articledetail", "id", "1002", "type", "2");
        waitFor("the title", () -> texts(detail).contains("节假日交易时间调整公告"));
    }

    @Test
    public void aStrategyFromTheHotListFollowsTheLinksOfItsPage() {
        MainActivity main = openNews();
        RecyclerView rv = list(page(main, "热门", HotFragment.class));
        waitFor("the articles", () -> ((HotAdapter) rv.getAdapter()).getData().size() == 20);
        // Adapter position 1 is the second article, and it opens as a strategy page under
        // /app/clfx/.
        row(rv, 1).performClick();
        NewsDetailActivity detail = follow(NewsDetailActivity.class);
        WebView web = detail.findViewById(R.id.wv);
        String web0 = HostInfo.getHost("WEB");
        assertEquals(web0 + "/app/clfx/1006", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the app takes the link itself; a product link opens the quote detail with the
        // last path segment, XAUUSD, as its code.
        assertTrue(client.shouldOverrideUrlLoading(web, web0 + "/app/product/XAUUSD"));
        assertEquals("XAUUSD", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
        // Another strategy link is reloaded in the same WebView with its .html dropped, so
        // 1010.html becomes /app/clfx/1010, and the identity header is sent again.
        assertTrue(client.shouldOverrideUrlLoading(web, web0 + "/app/clfx/1010.html"));
        assertEquals(web0 + "/app/clfx/1010", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        // An analysis link instead opens H5Activity with the URL unchanged, and this detail
        // finishes.
        assertTrue(client.shouldOverrideUrlLoading(web, web0 + "/app/analyze/1044"));
        assertEquals(web0 + "/app/analyze/1044", nextStarted(H5Activity.class).getStringExtra("url"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theDataCentreLoadsItsPageAndItsProductLinksOpenTheQuote() {
        MainActivity main = openNews();
        DataCenterFragment centre = page(main, "数据", DataCenterFragment.class);
        WebView web = centre.getView().findViewById(R.id.wv);
        assertEquals(HostInfo.getHost("WEB") + "/app/ctfc.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        WebViewClient client = shadowOf(web).getWebViewClient();

        // Here the code comes from the query string, so make_order?code=USOil gives USOil.
        assertTrue(client.shouldOverrideUrlLoading(web, HostInfo.getHost("WEB") + "/app/make_order?code=USOil"));
        assertEquals("USOil", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
        String other = HostInfo.getHost("WEB") + "/app/ctfc/nonfarm.html";
        // Any other link under the host opens H5Activity titled 数据中心 with the same URL.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        Intent page = nextStarted(H5Activity.class);
        assertEquals("数据中心", page.getStringExtra("title"));
        assertEquals(other, page.getStringExtra("url"));
    }
}
