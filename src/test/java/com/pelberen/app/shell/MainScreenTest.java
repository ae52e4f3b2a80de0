package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.pelberen.app.mine.fragment.MineFragment;
import com.pelberen.app.news.fragment.NewsFragment;
import com.pelberen.app.quotation.fragment.QuotationDataTabFragment;
import com.pelberen.app.quotation.fragment.QuotationFragment;
import com.pelberen.app.trade.activity.TradeGuideActivity;
import com.pelberen.app.trade.fragment.AssetsFragment;
import com.pelberen.app.trade.fragment.PendingTradeFragment;
import com.pelberen.app.trade.fragment.TradeFragment;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.entity.event.MainFrag;
import com.pelberen.entity.event.Mt4Update;
import com.pelberen.entity.event.ToAction;
import com.pelberen.entity.event.ToHold;
import com.pelberen.entity.event.ToPending;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: five tabs, the trade tab's login gate, the events and deep links that pick a tab,
 * back twice to leave.
 */
public class MainScreenTest extends AppTest {

    /**
     * Tags in label order, so a tag's index equals the tab's currentPosition.
     */
    private static final String[] TAGS = {"Home", "Quotation", "Trade", "Info", "Mine"};
    private static final Class<?>[] TYPES = {HomeFragmentNew.class, QuotationFragment.class, TradeFragment.class,
            NewsFragment.class, MineFragment.class};

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        // setPackage limits the action to this app's own activity.
        return launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage(app.getPackageName()));
    }

    /** Only the tab's fragment is shown and only its label is selected. */
    private static void assertTab(MainActivity main, int index) {
        FragmentManager fm = main.getSupportFragmentManager();
        // Runs pending transactions so that isAdded and isHidden reflect the latest switch.
        fm.executePendingTransactions();
        int[] labels = {R.id.tv_home, R.id.tv_quotation, R.id.tv_trade, R.id.tv_news, R.id.tv_mine};
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAGS[i]);
            // A tab that has never been opened has no fragment and counts as not shown.
            boolean shown = fragment != null && fragment.isAdded() && !fragment.isHidden();
            assertEquals(TAGS[i], i == index, shown);
            assertEquals(TAGS[i], i == index, main.findViewById(labels[i]).isSelected());
        }
        assertTrue(TYPES[index].isInstance(fm.findFragmentByTag(TAGS[index])));
        assertEquals(index, main.currentPosition);
    }

    @Test
    public void tabsSwitchTheirPagesAndTradeSendsALoggedOutUserToTheTradeGuide() {
        MainActivity main = open();
        for (String label : new String[]{"首页", "行情", "交易", "资讯", "我的"}) {
            // A width above zero means each label has been laid out.
            assertTrue(label, text(main, label).getWidth() > 0);
        }
        assertTab(main, 0);
        tap(main, R.id.tv_quotation);
        assertTab(main, 1);
        tap(main, R.id.tv_news);
        assertTab(main, 3);
        tap(main, R.id.tv_mine);
        assertTab(main, 4);
        tap(main, R.id.tv_home);
        assertTab(main, 0);

        tap(main, R.id.tv_trade);
        nextStarted(TradeGuideActivity.class);
        // The trade tap starts TradeGuideActivity and leaves the home tab selected.
        assertTab(main, 0);
    }

    @Test
    public void eventsAndDeepLinksPickTheTabAndItsPage() {
        ShellSteps.loggedIn(backend, "13800000010");
        HomeFragmentNew.closeLoginTip = false;
        MainActivity main = open();
        // no login tip for a logged-in user
        assertFalse(main.findViewById(R.id.flHomebottom).isShown());
        // MainFrag(4) selects the last tab.
        EventBus.getDefault().post(new MainFrag(4));
        assertTab(main, 4);
        EventBus.getDefault().post(new ToAction("ui://1/45/47"));
        ShellSteps.later(300);
        // After the delay, the action has selected the quotes tab with QuotationDataTabFragment as
        // its visible child.
        assertTab(main, 1);
        assertTrue(ShellSteps.visibleChild(main.getSupportFragmentManager().findFragmentByTag("Quotation"))
                instanceof QuotationDataTabFragment);
        EventBus.getDefault().post(new ToAction("ui://1/2"));
        // This action selects the home tab with no delay before the check.
        assertTab(main, 0);
        EventBus.getDefault().post(new ToPending());
        ShellSteps.later(300);
        assertTab(main, 2);
        assertTrue(ShellSteps.visibleChild(main.getSupportFragmentManager().findFragmentByTag("Trade"))
                instanceof PendingTradeFragment);
        EventBus.getDefault().post(new ToHold());
        ShellSteps.later(300);
        // ToHold keeps the trade tab and shows AssetsFragment as its child.
        assertTrue(ShellSteps.visibleChild(main.getSupportFragmentManager().findFragmentByTag("Trade"))
                instanceof AssetsFragment);
        // an action the app does not know opens the news tab
        EventBus.getDefault().post(new ToAction("ui://999"));
        // An unknown action ends on tab 3.
        assertTab(main, 3);
    }

    @Test
    public void accountEventsReloadTheTabsThatShowIt() {
        ShellSteps.loggedIn(backend, "13800000011");
        MainActivity main = open();
        tap(main, R.id.tv_trade);
        // Opening trade and then quotes makes both fragments exist before the account events are
        // posted.
        tap(main, R.id.tv_quotation);
        settle(500);
        int quotes = backend.requests("/query/quotation-group").size();
        EventBus.getDefault().post(new LogOutEvent());
        // A logout must bring a new quote-group request.
        waitFor("quotes reloaded", () -> backend.requests("/query/quotation-group").size() > quotes);

        int accounts = backend.requests("/trades/v2/queryTradingAccount").size();
        EventBus.getDefault().post(new Mt4Update());
        // Mt4Update must bring a new trading-account request.
        waitFor("account reloaded", () -> backend.requests("/trades/v2/queryTradingAccount").size() > accounts);
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = open();
        main.onBackPressed();
        // The first back press only shows the main_exit toast.
        assertEquals(main.getString(R.string.main_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The second back press finishes the activity, and it is no longer registered on the
        // EventBus.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
