/*
 * Checks the bank-orders page of the news screen: its open-orders list, its filters and the price
 * pushed into it, then the history and statistics views. Rows are read through the `NewsSteps`
 * helpers and compared by their bank labels in adapter order. The filter buttons and the refresh
 * act on a single `RecyclerView` whose rows are re-read after each click. The history test picks a
 * start date through the date dialog, and its queries are checked against the timestamps that
 * `DateUtil.dateToStamp` gives for the shown dates.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.await;
import static com.pelberen.app.news.NewsSteps.fragment;
import static com.pelberen.app.news.NewsSteps.list;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.push;
import static com.pelberen.app.news.NewsSteps.row;
import static com.pelberen.app.news.NewsSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.fragment.TouhangFragment;
import com.pelberen.app.news.fragment.TouhangHistoryFragment;
import com.pelberen.app.news.fragment.TouhangNowFragment;
import com.pelberen.app.news.fragment.TouhangStatisticFragment;
import com.pelberen.util.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Bank orders (投行): the open orders with their filters and live price, the history, the statistics. */
public class BankOrdersTest extends AppTest {

    /**
     * Collects each row's bank label in adapter order, so the asserts check both which orders are
     * kept and their order.
     */
    private static List<String> banks(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_bank)).getText().toString());
        }
        return out;
    }

    @Test
    public void theOpenOrdersFilterByCurrencyAndStateAndFollowTheLivePrice() {
        MainActivity main = openNews();
        View touhang = page(main, "投行", TouhangFragment.class).getView();
        RecyclerView rv = list(fragment(main, TouhangNowFragment.class));
        // The backend answers with four open orders; filters are only tried once they are all
        // present.
        waitFor("the bank orders", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals(List.of("瑞银", "高盛", "花旗", "摩根大通"), banks(rv));
        assertNotNull(shown(touhang, "待成交"));

        // Each filter button keeps its own subset of the four, and `tv1` restores all of them in
        // the original order.
        touhang.findViewById(R.id.tv2).performClick();
        assertEquals(List.of("高盛", "花旗", "摩根大通"), banks(rv));
        // A pushed price shows in the first filtered row. The later `1.2346`, pushed under another
        // filter, must still show after returning to `tv1`, so prices survive a change of filter.
        push("EURUSD", 1.2345f);
        assertNotNull(shown(row(rv, 0), "1.2345"));
        touhang.findViewById(R.id.tv3).performClick();
        assertEquals(List.of("瑞银"), banks(rv));
        push("EURUSD", 1.2346f);
        touhang.findViewById(R.id.tv4).performClick();
        assertEquals(List.of("瑞银", "高盛", "摩根大通"), banks(rv));
        touhang.findViewById(R.id.tv5).performClick();
        assertEquals(List.of("花旗"), banks(rv));

        touhang.findViewById(R.id.tv1).performClick();
        // Row 1 is read again after the reset to all orders; its detail stays hidden until the row
        // itself is clicked.
        View goldman = row(rv, 1);
        assertFalse(goldman.findViewById(R.id.ll_detail).isShown());
        goldman.findViewById(R.id.ll_item).performClick();
        assertNotNull(shown(row(rv, 1), "价格回踩上升趋势线获得支撑"));
        assertNotNull(shown(row(rv, 1), "1.2346"));

        touhang.findViewById(R.id.iv_refresh).performClick();
        // Opening the page made the first request, so the refresh is proven by a second one.
        waitFor("the reload", () -> backend.requests("/economic/getEfxNews").size() == 2);
    }

    @Test
    public void theHistoryAsksForThePickedRangeAndTheStatisticsRankTheBanks() {
        MainActivity main = openNews();
        View touhang = page(main, "投行", TouhangFragment.class).getView();
        touhang.findViewById(R.id.tv_history).performClick();
        TouhangHistoryFragment history = await(main, TouhangHistoryFragment.class);
        waitFor("the history", () -> list(history).getAdapter().getItemCount() == 4);
        Calendar day = Calendar.getInstance();
        // The month is zero-based in `Calendar`, hence the +1, and the parts are not zero-padded,
        // matching the form the query is compared in.
        String today = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(DateUtil.dateToStamp(today), backend.last("/economic/getBanksHistory").param("end_time"));
        assertEquals(List.of("goldman", "jpmorgan", "citi", "ubs"), banks(list(history)));

        // Moving the start 14 days back doubles the answer from 4 rows to 8.
        day.add(Calendar.DAY_OF_MONTH, -14);
        history.getView().findViewById(R.id.tv_start_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending tasks, so that the picked date is on the label before it is read.
        settle(0);
        String start = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(start, ((TextView) history.getView().findViewById(R.id.tv_start_date)).getText().toString());
        history.getView().findViewById(R.id.tv_query).performClick();
        waitFor("the longer history", () -> list(history).getAdapter().getItemCount() == 8);
        assertEquals(DateUtil.dateToStamp(start), backend.last("/economic/getBanksHistory").param("start_time"));

        touhang.findViewById(R.id.tv_statistics).performClick();
        TouhangStatisticFragment statistic = await(main, TouhangStatisticFragment.class);
        waitFor("the statistics", () -> list(statistic).getAdapter().getItemCount() == 4);
        assertEquals(List.of("瑞银", "摩根大通", "高盛", "花旗"), banks(list(statistic)));
        assertNotNull(shown(row(list(statistic), 3), "80"));
        // The statistics view hides the history fragment instead of removing it.
        assertTrue(history.isHidden());
    }
}
