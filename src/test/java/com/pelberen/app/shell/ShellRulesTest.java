/*
 * Checks two rules that lie below the screens: what HomeViewModel emits, and how
 * PushExtraUtil.handlePush reads a push from an intent. Headlines must come from category 79 and
 * all carry the announcement type. Home quotes must equal QuotationManager.HOME_CODES in order,
 * while the manager still keeps every symbol in the feed. Push handling is checked for JSON data,
 * non-JSON data and the A side flag.
 */
package com.pelberen.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.pelberen.app.AppTest;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.receiver.PushExtraUtil;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Rules the shell rests on: what the home's view model hands on, how pushes reach the router.
 */
public class ShellRulesTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeHandsOnAnnouncementsAsHeadlinesAndOnlyItsOwnQuotesInOrder() {
        HomeViewModel model = new HomeViewModel();
        AtomicReference<List<New>> headlines = new AtomicReference<>();
        // The subscription fills the reference when the result arrives, so the test polls for it;
        // 20 headlines are expected.
        model.getHeadLine().subscribe(headlines::set);
        waitFor("the headlines", () -> headlines.get() != null);
        assertTrue(backend.requests("/api/articlelist").stream().anyMatch(r -> "79".equals(r.param("catid"))));
        assertEquals(20, headlines.get().size());
        for (New item : headlines.get()) {
            assertEquals("公告", item.getHeadlineType());
        }

        AtomicReference<Result<List<QuotationInfo>>> quotes = new AtomicReference<>();
        model.getHomeQuotation().subscribe(quotes::set);
        waitFor("the quotes", () -> quotes.get() != null);
        List<String> codes = new ArrayList<>();
        for (QuotationInfo info : quotes.get().getValue()) {
            codes.add(info.code);
        }
        // Order matters: the codes must match the comma-split HOME_CODES list position by
        // position, so a reordered or extra code fails.
        assertEquals(List.of(QuotationManager.HOME_CODES.split(",")), codes);
        // every symbol stays known to the other screens
        assertEquals(backend.feed.symbols().size(), QuotationManager.getAllQuotes().size());
    }

    @Test
    public void pushReachesTheRouterFromEachKindOfIntent() {
        MainActivity main = launch(MainActivity.class, new Intent("com.pelberen.app.HOME").setPackage(app.getPackageName()));
        // a vendor channel opens the app with the JSON (its extras under n_extras) as the data
        PushExtraUtil.handlePush(main, new Intent().setData(
                Uri.parse("{\"n_extras\":{\"type\":2,\"action\":\"ui://1/45/46/52\"}}")));
        waitFor("the quote", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("GBPUSD", nextStarted(QuotationDetailActivity.class).getStringExtra("code"));
        // data that is not JSON is ignored
        PushExtraUtil.handlePush(main, new Intent().setData(Uri.parse("https://h5.broker.example/x")));
        // The looper is given 200 ms for a late start, so a null next start means the URL was
        // ignored rather than slow.
        settle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
        // the A side routes nothing
        PreferenceUtil.setIsA(true);
        PushExtraUtil.handlePush(main, new Intent().putExtra("extra", "{\"type\":2,\"action\":\"ui://1/45/46/52\"}"));
        settle(200);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
