/*
 * Checks how the news tab moves between its six pages, whether by tapping their titles or through
 * EventBus actions and the main screen's calendar shortcut. Each switch is followed by a check of
 * which fragment is visible and of the requests recorded by the test backend, through the
 * NewsSteps helpers. Actions and switchCalendarWithPosition are followed by pass(300), so the
 * delayed switch they post runs before anything is checked.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.fragment;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.pass;
import static com.pelberen.app.news.NewsSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelberen.app.AppTest;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.fragment.CalendarFragment;
import com.pelberen.app.news.fragment.DataCenterFragment;
import com.pelberen.app.news.fragment.HotFragment;
import com.pelberen.app.news.fragment.InstantInfoFragment;
import com.pelberen.app.news.fragment.StrategyFragment;
import com.pelberen.app.news.fragment.TouhangFragment;
import com.pelberen.entity.event.ToAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;


/** The news tab: its six pages, and the actions (pushes, messages) that open one of them. */
public class NewsTest extends AppTest {

    @Test
    public void theNewsTabSwitchesBetweenItsPages() {
        MainActivity main = openNews();
        InstantInfoFragment flash = fragment(main, InstantInfoFragment.class);
        // The flash page is the one shown after openNews, with a calendar item among its rows.
        assertNotNull(shown(flash.getView(), "美国初请失业金人数(万)"));

        // page taps the sub-tab by its title and waits until that fragment is visible. The
        // strategy page then loads its categories from /api/getchilrenid.
        StrategyFragment strategy = page(main, "观点", StrategyFragment.class);
        asked("/api/getchilrenid");
        waitFor("the strategy categories", () -> shown(strategy.getView(), "英镑美元") != null);
        // Showing one page hides the one shown before it.
        assertFalse(flash.isVisible());
        HotFragment hot = page(main, "热门", HotFragment.class);
        waitFor("the hot news", () -> shown(hot.getView(), "外汇") != null);
        assertFalse(strategy.isVisible());
        // The 投行 page fetches /economic/getEfxNews when it is first shown.
        page(main, "投行", TouhangFragment.class);
        asked("/economic/getEfxNews");
        page(main, "日历", CalendarFragment.class);
        page(main, "数据", DataCenterFragment.class);
        page(main, "快讯", InstantInfoFragment.class);
        assertFalse(hot.isVisible());
        // a page is built once and kept
        assertEquals(1, backend.requests("/api/getchilrenid").size());
        assertEquals(1, backend.requests("/economic/getEfxNews").size());
    }

    @Test
    public void anActionOpensThePageAndChannelItNames() {
        MainActivity main = launch(MainActivity.class);
        // This action shows the hot page on the channel requested with catid 113.
        EventBus.getDefault().post(new ToAction("ui://1/3/5/12"));
        pass(300);
        asked("/api/articlelist", "catid", "113");
        HotFragment hot = fragment(main, HotFragment.class);
        assertTrue(hot.isVisible());

        // A sibling action switches the hot page to catid 42.
        EventBus.getDefault().post(new ToAction("ui://1/3/5/13"));
        pass(300);
        asked("/api/articlelist", "catid", "42");

        // This one opens the strategy page with id 114, which hides the hot page.
        EventBus.getDefault().post(new ToAction("ui://1/3/4/7"));
        pass(300);
        asked("/api/getchilrenid", "id", "114");
        assertFalse(hot.isVisible());

        // Shorter actions select pages directly: the 投行, 日历 and 快讯 pages in turn.
        EventBus.getDefault().post(new ToAction("ui://1/80"));
        pass(300);
        assertTrue(fragment(main, TouhangFragment.class).isVisible());
        EventBus.getDefault().post(new ToAction("ui://1/43"));
        pass(300);
        assertTrue(fragment(main, CalendarFragment.class).isVisible());
        EventBus.getDefault().post(new ToAction("ui://1/44"));
        pass(300);
        assertTrue(fragment(main, InstantInfoFragment.class).isVisible());
        // the home screen's shortcut to a calendar list
        main.switchCalendarWithPosition(1);
        pass(300);
        // The shortcut shows the calendar page and fetches /economic/getFinancialEvents.
        asked("/economic/getFinancialEvents");
        assertTrue(fragment(main, CalendarFragment.class).isVisible());
    }
}
