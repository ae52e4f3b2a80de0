/*
 * Starts the app through SplashActivity with the agreement and the guide already recorded. It then
 * builds the MainActivity that the splash started and waits until every home section has data.
 * Each test reads that screen: texts and list sizes, the AdDialog, the hot-list sub-tabs, the
 * login tip, feed-driven prices, pull to refresh and the screen each entry opens. All three tests
 * run as a logged-out user.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.dialog.AdDialog;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.util.PreferenceUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab as a later start opens it: each section from the stand-in, quotes moving with the
 * feed, the hot list's sub-tabs, the login tip, the floating ad, pull to refresh, each entry's screen.
 */
public class HomeTest extends AppTest {

    /**
     * Used to peek at the intent the splash starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The main screen on its home tab after a later start through the launcher (quotes stream). */
    private MainActivity home() {
        // With both recorded, the splash goes on to MainActivity, which the wait below detects.
        PreferenceUtil.setAgree(true);
        PreferenceUtil.setShowedGuide();
        launch(SplashActivity.class);
        // Only peeks at the intent, so nextStarted can still take it when MainActivity is built.
        waitFor("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        // The window has its focus before the home tab's answers arrive, as on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).create()
                .visible().windowFocusChanged(true).start().postCreate(null).resume().get();
        // Waits for 10 quotes, 2 hot items, 3 activities, 3 videos, the three titles and the
        // notice text. items() gives 0 while no adapter is set, so the wait does not throw early.
        waitFor("the home sections", () -> items(main, R.id.rv_quotation) == 10 && items(main, R.id.rv_hot) == 2
                && items(main, R.id.rv_activity) == 3 && items(main, R.id.rv_video) == 3
                && shows(main, R.id.tvFinanceCalenderTitle) && shows(main, R.id.tv_instant_title)
                && shows(main, R.id.tv_strategy_title) && texts(main).contains("公告："));
        return main;
    }

    private static int items(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static boolean shows(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).length() > 0;
    }

    private static String price(MainActivity main, String name) {
        List<String> texts = texts(main);
        // Returns the text that follows the name in layout order. If the name is missing, indexOf
        // gives -1 and the first text is returned.
        return texts.get(texts.indexOf(name) + 1);
    }

    @Test
    public void homeShowsItsSectionsAndTheFloatingAd() {
        // The flag is static, so it is reset here to make the login tip show in this test.
        HomeFragmentNew.closeLoginTip = false;
        MainActivity main = home();
        List<String> texts = texts(main);
        assertTrue(texts.contains("黄金美元"));
        assertTrue(texts.contains("68.40%"));
        assertTrue(texts.contains("恒生指数策略：逢低做多"));
        // At least one banner request must carry catid 4.
        assertTrue(backend.requests("/api/getapptopbanner").stream().anyMatch(r -> "4".equals(r.param("catid"))));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_activity).getVisibility());
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is a ViewPager with three pages.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        waitFor("the floating ad", () -> ShadowDialog.getLatestDialog() instanceof AdDialog);
        AdDialog ad = (AdDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iv).performClick();
        Intent page = nextStarted(H5Activity.class);
        assertEquals("限时活动：入金赠金", page.getStringExtra("title"));
        assertEquals("https://h5.broker.example/app/activity/4.html", page.getStringExtra("url"));
        // Tapping the ad's image starts its page and dismisses the dialog.
        assertFalse(ad.isShowing());

        // the hot list's second sub-tab asks for its own category
        tap(main, R.id.ll_2);
        assertTrue(main.findViewById(R.id.tv_2).isSelected());
        assertFalse(main.findViewById(R.id.tv_1).isSelected());
        // The id at IDS[1] belongs to the second sub-tab, and an articlelist request must carry it
        // as catid.
        String second = ((HomeFragmentNew) main.getSupportFragmentManager().findFragmentByTag("Home")).IDS[1];
        waitFor("the second sub-tab's list", () -> backend.requests("/api/articlelist").stream()
                .anyMatch(r -> second.equals(r.param("catid"))));

        // the login tip shows for a logged-out user until closed
        assertTrue(main.findViewById(R.id.flHomebottom).isShown());
        tap(main, R.id.iv_delete);
        // Tapping iv_delete hides the tip.
        assertFalse(main.findViewById(R.id.flHomebottom).isShown());
    }

    @Test
    public void quotesMoveWithTheFeedAndPullToRefreshReloads() {
        MainActivity main = home();
        String first = price(main, "黄金美元");
        waitFor("a new gold price", () -> !price(main, "黄金美元").equals(first));

        int banners = backend.requests("/api/getapptopbanner").size();
        // Request counts taken before the refresh, so the refresh is known by a rise in them.
        int quotes = backend.requests("/query/quotation-group").size();
        PtrFrameLayout ptr = main.findViewById(R.id.ptr);
        // Starts the refresh from code instead of a drag.
        ptr.autoRefresh(false);
        // Needs both a new quote request and a finished refresh before the banner count is
        // compared.
        waitFor("the refresh", () -> backend.requests("/query/quotation-group").size() > quotes && !ptr.isRefreshing());
        assertTrue(backend.requests("/api/getapptopbanner").size() > banners);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = home();
        // entries and screens pair by index. tv_login and iv_sign both open LoginActivity for this
        // logged-out user.
        int[] entries = {R.id.tv_fresh, R.id.tv_service, R.id.iv_more_activity, R.id.tv_video, R.id.tv_login,
                R.id.tv_register, R.id.iv_sign};
        Class<?>[] screens = {HelpCenterActivity.class, H5ForServiceActivity.class, ActivitiesActivity.class,
                InvestLearningActivity.class, LoginActivity.class, OpenPanActivity.class, LoginActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            // asSubclass throws if a listed class is not an Activity.
            nextStarted(screens[i].asSubclass(android.app.Activity.class));
        }
        tap(main, R.id.tv_analysis);
        assertEquals("https://h5.broker.example/app/about", nextStarted(H5Activity.class).getStringExtra("url"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("https://h5.broker.example/app/activity/1.html", nextStarted(H5Activity.class).getStringExtra("url"));
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        hot.getChildAt(0).performClick();
        // A hot-list row opens the news detail with type 2 and a marquee item with type 1.
        assertEquals(2, nextStarted(NewsDetailActivity.class).getIntExtra("type", 0));
        ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        assertEquals(1, nextStarted(NewsDetailActivity.class).getIntExtra("type", 0));

        tap(main, R.id.ll_strategy);
        // ll_strategy switches the main screen to tab index 3 instead of starting a screen.
        assertEquals(3, main.currentPosition);
    }
}
