package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.activity.TradeQueryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.Request;
import standin.Users;

/** Job 8: the trade query's closed history with its filters and totals, its pending and holdings tabs. */
public class TradeQueryTest extends AppTest {

    /**
     * Today shifted by amount of the given Calendar field, as yyyy-MM-dd in the device's zone;
     * day(DAY_OF_YEAR, -6) and day(DAY_OF_YEAR, 1) bound the default week, from six days ago to
     * tomorrow.
     */
    private static String day(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static TradeQueryActivity openQuery(MainActivity main) {
        TradeSteps.tradeTab(main);
        TradeSteps.tapText(main, "历史交易");
        return follow(TradeQueryActivity.class);
    }

    /** The rows the list holds. */
    private static int shown(RecyclerView rows) {
        // Counts the adapter's data rather than laid-out children, so rows scrolled off screen
        // still count.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    private static View popup() {
        // Returns the content of the most recently shown popup, so each call after a tap reaches
        // the popup that tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void theHistoryShowsTheWeekWithItsTotalsThenTheFilteredTrades() {
        Users.User u = TradeSteps.logIn(backend);
        // Closed 1, 48 and 480 hours ago: the first two fall inside the default week, the third
        // only inside the year.
        TradeSteps.closed(backend, u, 800001, "EURUSD", 0, 100, 120, 1, 30);
        // The "[sl]" comment is what the row later shows as "止损".
        TradeSteps.closed(backend, u, 800002, "XAUUSD", 1, 50, -30, 48, 30).comment = "[sl]";
        TradeSteps.closed(backend, u, 800003, "GBPUSD", 0, 20, 50, 24 * 20, 30);
        TradeQueryActivity query = openQuery(TradeSteps.main());
        Fragment history = query.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = history.requireView().findViewById(R.id.rv);

        waitFor("the week's trades", () -> shown(rows) == 2);
        Request first = backend.last("/funds/history");
        assertEquals(u.tranAccount, first.param("accountNumber"));
        assertEquals("20", first.param("pageSize"));
        assertEquals("1", first.param("currentPage"));
        assertEquals(day(Calendar.DAY_OF_YEAR, -6) + " 00:00:00", first.param("beginTime"));
        assertEquals(day(Calendar.DAY_OF_YEAR, 1) + " 00:00:00", first.param("endTime"));
        // No product filter by default, so no codes parameter is sent.
        assertNull(first.param("codes"));
        // Volumes 100 + 50 show as 1.5 lots and profits 120 - 30 as +90.0.
        assertEquals("1.5", TradeSteps.textOf(history, R.id.tvAllVolume));
        assertEquals("+90.0", TradeSteps.textOf(history, R.id.tvAllProfit));
        text(query, "EURUSD欧元美元");
        text(query, "+120.00");
        text(query, "订单号:800002");
        text(query, "止损");

        tap(query, R.id.ll_time);
        popup().findViewById(R.id.tv_year).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        waitFor("the year's trades", () -> shown(rows) == 3);
        assertEquals(day(Calendar.MONTH, -12) + " 00:00:00", backend.last("/funds/history").param("beginTime"));
        assertEquals("近一年", TradeSteps.textOf(history, R.id.tv_time));
        // All three trades now: 120 - 30 + 50 = +140.0.
        assertEquals("+140.0", TradeSteps.textOf(history, R.id.tvAllProfit));

        tap(query, R.id.ll_type);
        TradeSteps.tapRow(popup().findViewById(R.id.rv), "贵金属");
        popup().findViewById(R.id.tv_sure).performClick();
        waitFor("the metals", () -> shown(rows) == 1);
        // The metals choice sends both metal codes, which leaves only the gold trade: 50 as 0.5
        // lots and -30.0.
        assertEquals("XAUUSD,XAGUSD", backend.last("/funds/history").param("codes"));
        assertEquals("贵金属", TradeSteps.textOf(history, R.id.tv_type));
        assertEquals("0.5", TradeSteps.textOf(history, R.id.tvAllVolume));
        assertEquals("-30.0", TradeSteps.textOf(history, R.id.tvAllProfit));
    }

    @Test
    public void thePendingAndHoldingTabsListTheirOrders() {
        Users.User u = TradeSteps.logIn(backend);
        TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        TradeSteps.order(backend, u, 900002, "XAUUSD", 1, 50, 2350);
        // A pending USDJPY order of volume 30 at 160.0, listed as "0.30手" with a three-decimal
        // price and the label "买涨".
        TradeSteps.order(backend, u, 900003, "USDJPY", 4, 30, 160.0);
        TradeQueryActivity query = openQuery(TradeSteps.main());

        TradeSteps.tapText(query, "挂单查询");
        waitFor("the pending order", () -> texts(query).contains("USDJPY—美元日元"));
        text(query, "0.30手");
        text(query, "160.000");
        text(query, "买涨");
        TradeSteps.tapText(query, "持仓查询");
        waitFor("the positions", () -> texts(query).contains("EURUSD—欧元美元") && texts(query).contains("XAUUSD—黄金美元"));
        text(query, "订单号:900002");
        // The gold position's open price shows with two decimals.
        text(query, "2350.00");
    }
}
