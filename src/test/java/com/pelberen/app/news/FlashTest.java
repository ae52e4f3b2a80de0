/*
 * Checks the flash-news timeline of the news tab: that its first request starts at maxId 0, how
 * calendar and text items are drawn and coloured, and that each further page is asked for with the
 * id of the list's last item. Rows are fetched by adapter position through NewsSteps.row, which
 * first scrolls the position into view and idles the main looper.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.fragment;
import static com.pelberen.app.news.NewsSteps.list;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.scrollToEnd;
import static com.pelberen.app.news.NewsSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.adapter.InstantInfoAdapter;
import com.pelberen.app.news.fragment.InstantInfoFragment;

import org.junit.Test;

/** Flash news: the timeline of text and calendar items, its colouring and its paging by the last id. */
public class FlashTest extends AppTest {

    @Test
    public void theTimelineColoursItsItemsAndPagesByTheLastItemsId() {
        MainActivity main = openNews();
        RecyclerView rv = list(fragment(main, InstantInfoFragment.class));
        InstantInfoAdapter adapter = (InstantInfoAdapter) rv.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        // The first page is requested with maxId 0, and later pages pass the last item's id
        // instead.
        assertEquals("0", backend.requests("/economic/getFlash").get(0).param("maxId"));

        // a calendar item: its fields, and 利多 in the data shown as the dollar's 利空
        View calendar = row(rv, 0);
        assertNotNull(shown(calendar, "美国初请失业金人数(万)"));
        assertNotNull(shown(calendar, "公布:20.8"));
        assertNotNull(shown(calendar, "前值:21.2"));
        assertNotNull(shown(calendar, "预期:21.5"));
        assertEquals(ContextCompat.getColor(main, R.color.common_green), shown(calendar, "利空 美元").getCurrentTextColor());
        // A calendar row keeps the text line used by text items hidden.
        assertFalse(calendar.findViewById(R.id.tvHourContent).isShown());

        // text items: red when the content is marked 0#0#, the marked parts in their classes' colours
        TextView important = row(rv, 1).findViewById(R.id.tvHourContent);
        assertEquals(Color.parseColor("#e74c3c"), important.getCurrentTextColor());
        TextView plain = row(rv, 2).findViewById(R.id.tvHourContent);
        assertEquals(Color.parseColor("#666666"), plain.getCurrentTextColor());
        TextView marked = row(rv, 7).findViewById(R.id.tvHourContent);
        // The markup is stripped from the shown text, and the marked parts survive only as two
        // colour spans, in order red and then #7788ab.
        assertEquals("美国10年期国债收益率升至4.6%，创年内新高", marked.getText().toString());
        Spanned spans = (Spanned) marked.getText();
        ForegroundColorSpan[] colours = spans.getSpans(0, spans.length(), ForegroundColorSpan.class);
        assertEquals(2, colours.length);
        assertEquals(Color.parseColor("#e74c3c"), colours[0].getForegroundColor());
        assertEquals(Color.parseColor("#7788ab"), colours[1].getForegroundColor());

        // Scrolling to the last row triggers the next page, asked with maxId 9008, the last id of
        // the first ten. Its five items bring the list to 15, and the first new one is 9009.
        scrollToEnd(rv);
        asked("/economic/getFlash", "maxId", "9008");
        waitFor("the second page", () -> adapter.getData().size() == 15);
        assertEquals("9009", adapter.getData().get(10).getId());
        // The next request carries 9012, and the list is still 15 long when that request is seen.
        scrollToEnd(rv);
        asked("/economic/getFlash", "maxId", "9012");
        assertTrue(adapter.getData().size() == 15);
    }
}
