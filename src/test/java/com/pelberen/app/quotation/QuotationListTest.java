/*
 * Drives the quotes tab of MainActivity under Robolectric and checks the category pages and the
 * self-chosen list against the requests the backend recorded and against the live feed. The
 * private helpers read a page either from its adapter data or from the tv_code texts that are
 * shown. The inherited all, row and label steps see only shown views, so each test first reaches
 * the tab and waits for HqView rows before reading anything. A price push is detected by taking a
 * snapshot of shown text or quote times and then waiting for a difference.
 */
package com.pelberen.app.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.AddSelfChooseActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.view.HqView;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.QuotationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Request;

/**
 * The quotes tab of the main screen: the quotes by category and the self-chosen list, both live
 * from the quote feed.
 */
public class QuotationListTest extends QuotationSteps {

    /** The quotes tab's child screen of this tag (MySelfChooseFragment, QuotationDataTabFragment). */
    private static View child(MainActivity main, String tag) {
        // Both tab screens are children of the "Quotation" fragment, so the lookup goes through
        // its child manager. A tag that has not been added gives null, and getView then throws.
        Fragment quotes = main.getSupportFragmentManager().findFragmentByTag("Quotation");
        return quotes.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The quotes of a quote list, in its order. */
    @SuppressWarnings("unchecked")
    private static List<QuotationInfo> quotes(RecyclerView list) {
        // The unchecked cast expects a BaseQuickAdapter holding QuotationInfo items; any other
        // adapter throws ClassCastException here.
        return (List<QuotationInfo>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The codes of a quote list, in its order. */
    private static List<String> codes(RecyclerView list) {
        // Built from adapter data, so rows that are not laid out still count. shownCodes below
        // sees only shown, laid-out rows.
        List<String> codes = new ArrayList<>();
        for (QuotationInfo quote : quotes(list)) {
            codes.add(quote.code);
        }
        return codes;
    }

    /** The codes the rows of a screen show, in layout order. */
    private static List<String> shownCodes(View root) {
        List<String> codes = new ArrayList<>();
        // Only shown TextViews with the id tv_code count, in the depth-first order that all()
        // walks.
        for (TextView text : all(root, TextView.class)) {
            if (text.getId() == R.id.tv_code) {
                codes.add(text.getText().toString());
            }
        }
        return codes;
    }

    /** Every text under a view, joined. */
    private static String shown(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView text : all(root, TextView.class)) {
            // The '|' after each text keeps neighbouring texts from merging, so a different split
            // of the same characters does not compare equal.
            out.append(text.getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void quotesTabListsEachCategoryFromTheServerLiveAndARowOpensTheDetail() {
        // The start has taken the config, so the app connects to the quote broker.
        HostInfo.setUpdated(true);
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.tv_quotation);
        tap(main, R.id.tv_right);
        View tab = child(main, "QuotationDataTabFragment");
        // HqView rows appear only once quotes have arrived, and all() skips hidden views, so the
        // pages can be read only after this.
        waitFor("the quotes", () -> !all(tab, HqView.class).isEmpty());

        TabLayout tabs = tab.findViewById(R.id.tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("外汇", "贵金属", "原油", "指数"), titles);
        // Indices 0 to 3 hold only while all four pages' lists are shown and in tab order, which
        // the size and code checks below confirm.
        List<RecyclerView> pages = all(tab, RecyclerView.class);
        assertEquals(21, codes(pages.get(0)).size());
        assertEquals(Arrays.asList("EURUSD", "USDJPY", "GBPUSD"), codes(pages.get(0)).subList(0, 3));
        assertEquals(Arrays.asList("XAUUSD", "XAGUSD"), codes(pages.get(1)));
        assertEquals(Arrays.asList("USOil", "UKOil", "NGAS"), codes(pages.get(2)));
        assertEquals(9, codes(pages.get(3)).size());

        View gold = row(pages.get(1), "XAUUSD");
        assertEquals("黄金美元", label(gold, R.id.tv_name));
        assertEquals("点差：4.0", label(gold, R.id.tv_spread));
        // The bid must be four digits, a dot and two digits; the high label adds its prefix to the
        // same pattern.
        assertTrue(label(gold, R.id.tv_price_down).matches("\\d{4}\\.\\d{2}"));
        assertTrue(label(gold, R.id.tv_price_high).matches("最高：\\d{4}\\.\\d{2}"));
        assertEquals("hb", backend.last("/query/marketInfo").param("platform"));
        Request group = backend.last("/query/quotation-group");
        assertEquals("", group.param("group"));
        // 35 is 21 + 2 + 3 + 9, the sizes of the four pages, sent as one comma-separated code
        // parameter with an empty group.
        assertEquals(35, group.param("code").split(",").length);

        String prices = shown(pages.get(0));
        // Passes once any text on the first page differs from the snapshot.
        waitFor("a price from the feed", () -> !prices.equals(shown(pages.get(0))));

        // The click goes to the hq view inside the row, and the detail receives the row's code as
        // its "code" extra.
        row(pages.get(1), "XAUUSD").findViewById(R.id.hq).performClick();
        assertEquals("XAUUSD", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
    }

    @Test
    public void aQuotesLinkOpensItsCategoryPageWhichStaysLiveWhenTheTabIsShownAgain() {
        HostInfo.setUpdated(true);
        MainActivity main = launch(MainActivity.class);
        main.jumpByAction("ui://1/45/48");
        // Gives the link's tab switch time to run before the child fragment is looked up.
        settle(500);
        View tab = child(main, "QuotationDataTabFragment");
        waitFor("the quotes", () -> !all(tab, HqView.class).isEmpty());
        // The link leaves the ViewPager on index 2, the page whose codes are USOil, UKOil and
        // NGAS.
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.vp)).getCurrentItem());

        tap(main, R.id.tv_home);
        tap(main, R.id.tv_quotation);
        // The tab view found before leaving is reused, so the same page must still be listed and
        // live after the tab is shown again.
        RecyclerView oil = all(tab, RecyclerView.class).get(2);
        assertEquals(Arrays.asList("USOil", "UKOil", "NGAS"), codes(oil));
        // Oil often stays within its shown cent for longer than a wait, so a push is known by the
        // quote time it brings to the page's rows; its row then shows the pushed prices.
        List<String> times = new ArrayList<>();
        for (QuotationInfo quote : quotes(oil)) {
            times.add(quote.quoteTime);
        }
        // Passes when a quote at the same index carries a new quoteTime and a laid-out row shows
        // that quote's buy and sell.
        waitFor("a price from the feed", () -> {
            List<QuotationInfo> quotes = quotes(oil);
            for (int i = 0; i < quotes.size(); i++) {
                if (!times.get(i).equals(quotes.get(i).quoteTime) && shows(oil, quotes.get(i))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Whether a row of the list shows the quote's bid and ask. */
    private static boolean shows(RecyclerView list, QuotationInfo quote) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Prices are compared as parsed doubles, so "1.50" matches "1.5". tv_price_down pairs
            // with buy and tv_price_up with sell, and an unparsable label throws
            // NumberFormatException.
            if (quote.code.equals(label(row, R.id.tv_code))
                    && Double.parseDouble(label(row, R.id.tv_price_down)) == Double.parseDouble(quote.buy)
                    && Double.parseDouble(label(row, R.id.tv_price_up)) == Double.parseDouble(quote.sell)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void selfChosenListShowsTheAddedSymbolsInOrderLiveAndDropsARemovedOne() {
        HostInfo.setUpdated(true);
        // A controller is used instead of launch so that the activity can be paused, stopped and
        // restarted around AddSelfChooseActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main, R.id.tv_quotation);
        View self = child(main, "MySelfChooseFragment");
        waitFor("the empty list's entry", () -> self.findViewById(R.id.ll_add).isShown());
        tap(main, R.id.tv_add);

        // Main is stopped before the started AddSelfChooseActivity is followed, and the restart
        // later brings it back to the foreground.
        controller.pause().stop();
        AddSelfChooseActivity add = follow(AddSelfChooseActivity.class);
        View products = add.getWindow().getDecorView();
        waitFor("the products", () -> !all(products, HqView.class).isEmpty());
        row(products, "XAUUSD").findViewById(R.id.iv_add).performClick();
        assertEquals("已添加自选", ShadowToast.getTextOfLatestToast());
        row(products, "EURUSD").findViewById(R.id.iv_add).performClick();
        settle(100);
        ImageView icon = row(products, "EURUSD").findViewById(R.id.iv_add);
        // After a code is added, its add icon is created from add_self_item_done.
        assertEquals(R.drawable.add_self_item_done, shadowOf(icon.getDrawable()).getCreatedFromResId());
        add.finish();
        controller.restart().start().resume();
        settle(100);

        // The rows keep the order in which the codes were added.
        assertEquals(Arrays.asList("XAUUSD", "EURUSD"), shownCodes(self));
        RecyclerView list = self.findViewById(R.id.rv);
        // The list's last child is the add entry, which holds ll_add.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(last.findViewById(R.id.ll_add).isShown());
        // Both bids are joined, so a change in either one satisfies the wait.
        String gold = label(row(self, "XAUUSD"), R.id.tv_price_down) + label(row(self, "EURUSD"), R.id.tv_price_down);
        waitFor("a price from the feed", () ->
                !gold.equals(label(row(self, "XAUUSD"), R.id.tv_price_down) + label(row(self, "EURUSD"), R.id.tv_price_down)));

        last.performClick();
        controller.pause().stop();
        AddSelfChooseActivity again = follow(AddSelfChooseActivity.class);
        View products2 = again.getWindow().getDecorView();
        waitFor("the products", () -> !all(products2, HqView.class).isEmpty());
        // Tapping the add icon of a code already in the list removes it.
        row(products2, "XAUUSD").findViewById(R.id.iv_add).performClick();
        assertEquals("已删除自选", ShadowToast.getTextOfLatestToast());
        again.finish();
        controller.restart().start().resume();
        settle(100);
        // Only EURUSD remains after the removal.
        assertEquals(Arrays.asList("EURUSD"), shownCodes(self));
    }
}
