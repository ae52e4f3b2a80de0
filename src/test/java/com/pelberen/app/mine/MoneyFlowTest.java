/*
 * Adds cash records straight to the backend's funds list for a logged-in user, opens the cash-flow
 * or history screens, and checks both the rows shown and each `/tw/account/offset/cashflow`
 * request. Rows come in blocks of 20, and the offset grows by the rows already loaded once the
 * list is scrolled to its last row. Period, type and date filters are driven through popups, and
 * expected dates are yyyy-MM-dd days worked out in the test's default time zone. A submitted
 * withdrawal is cancelled from its row, and the list reloads from offset 0.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.trade.activity.TransHistoryActivity;
import com.pelberen.app.trade.dialog.ChooseDateDialog;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import standin.Funds;
import standin.Request;
import standin.Users;

/**
 * Cash flow: a type over a period in blocks of 20, the period, type and date filters, and a
 * submitted withdrawal cancelled from its row.
 */
public class MoneyFlowTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000. The long suffix keeps multiples such as 40 * DAY from
     * overflowing an int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * The id is the current list size plus one, so ids follow the order of insertion. The order
     * number prefixes the type's first letter: with two records present, a Withdraw gets id 3 and
     * order number W3.
     */
    private Funds.Record record(Users.User u, String type, double amount, String state, long time) {
        Funds.Record r = new Funds.Record();
        r.id = String.valueOf(backend.funds.records.size() + 1);
        r.agentOrderNo = type.charAt(0) + r.id;
        r.login = u.tranAccount;
        r.transactionType = type;
        r.kind = type;
        r.state = state;
        r.createTime = time;
        // A withdrawal carries its amount in withdrawAmount and the user's bank as the platform.
        // Any other type fills depositAmount with a fixed platform name.
        if (type.equals("Withdraw")) {
            r.withdrawAmount = amount;
            r.payPlatformName = u.bankName;
        } else {
            r.depositAmount = amount;
            r.payPlatformName = "银联快捷支付";
        }
        backend.funds.records.add(r);
        return r;
    }

    /**
     * This formats in the default time zone, as the expected from and to values require.
     */
    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static List<?> rows(android.app.Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The adapter's data holds every loaded row, not just the laid-out children, so it counts
        // rows across blocks.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static void scrollToEnd(android.app.Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Scrolling to the last item and then settling gives the list time to ask for its next
        // block.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle(100);
    }

    private static View pop(int id) {
        // The latest popup is read on each call, so a lookup always hits the filter popup most
        // recently opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(id);
    }

    private Request lastFlow() {
        return backend.last("/tw/account/offset/cashflow");
    }

    @Test
    public void withdrawalsOfTodayComeInBlocksOfTwentyAndOneIsCancelled() {
        Users.User u = MineSteps.loginVerified("13800000031");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 25; i++) {
            // There are 25 withdrawals one second apart with amounts 100 to 124. i = 24 is the
            // newest, 1 s old with amount 124, and it is expected at the top.
            record(u, "Withdraw", 100 + i, "Submited", now - (25 - i) * 1000L);
        }
        MoneyFlowActivity flow = launch(MoneyFlowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoneyFlowActivity.class).putExtra("type", "Withdraw"));
        waitFor("the first block", () -> rows(flow).size() == 20);
        Request first = lastFlow();
        assertEquals(u.tranAccount, first.param("login"));
        assertEquals("Withdraw", first.param("type"));
        assertEquals("0", first.param("offset"));
        assertEquals("20", first.param("size"));
        assertEquals(day(now), first.param("from"));
        // The default period for a type opened directly is today, sent as today to tomorrow.
        assertEquals(day(now + DAY), first.param("to"));
        text(flow, "出金");
        text(flow, "124.00");

        scrollToEnd(flow);
        waitFor("the next block", () -> rows(flow).size() == 25);
        // The second request starts after the 20 rows already loaded, and it brings the last 5.
        assertEquals("20", lastFlow().param("offset"));

        RecyclerView rv = flow.findViewById(R.id.rv);
        rv.scrollToPosition(0);
        settle(100);
        View row = rv.getChildAt(0);
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Row 0 is the newest withdrawal, the last record added, so that record is the one
        // expected to be cancelled.
        row.findViewById(R.id.tv_cancel).performClick();
        waitFor("the cancel", () -> "出金申请取消成功".equals(ShadowToast.getTextOfLatestToast()));
        Funds.Record newest = backend.funds.records.get(backend.funds.records.size() - 1);
        assertEquals(newest.agentOrderNo, backend.last("/funds/withdraw/cancel").param("agentOrderNo"));
        assertEquals("Canceled", newest.state);
        // Three requests in all: the first block, the next block, and the reload from offset 0
        // after the cancel.
        waitFor("the reloaded list", () -> "0".equals(lastFlow().param("offset")) && backend.requests("/tw/account/offset/cashflow").size() == 3);
        waitFor("the cancelled row", () -> texts(flow).contains("失败"));
    }

    @Test
    public void periodTypeAndCustomDatesFilterTheDeposits() {
        Users.User u = MineSteps.loginVerified("13800000032");
        long now = System.currentTimeMillis();
        // Three deposits that are 1 minute, 10 minutes and 40 days old. Only the first two fall
        // within today.
        record(u, "Deposit", 300, "Finished", now - 60000);
        record(u, "Deposit", 450, "Submited", now - 600000);
        record(u, "Deposit", 700, "Submited", now - 40 * DAY);
        ChooseDepositWithdrawActivity chooser = launch(ChooseDepositWithdrawActivity.class);
        tap(chooser, R.id.tv_trans_history);
        // The history entry of the chooser opens the cash flow on deposits.
        MoneyFlowActivity flow = follow(MoneyFlowActivity.class);
        waitFor("today's deposits", () -> rows(flow).size() == 2);
        assertEquals("Deposit", lastFlow().param("type"));
        text(flow, "300.00");
        text(flow, "已完成");
        // an unpaid deposit waits, and only withdrawals can be cancelled
        text(flow, "处理中");
        assertFalse(texts(flow).contains("撤销"));

        tap(flow, R.id.ll_time);
        pop(R.id.tv_year).performClick();
        pop(R.id.tv_sure).performClick();
        // The last year reaches back past the 40-day-old deposit, so the list grows to 3 rows.
        waitFor("the year's deposits", () -> rows(flow).size() == 3);
        Calendar year = Calendar.getInstance();
        // The expected from is 12 months before now.
        year.add(Calendar.MONTH, -12);
        assertEquals(day(year.getTimeInMillis()), lastFlow().param("from"));
        text(flow, "最近一年");
        // a deposit left unpaid for more than two hours is closed
        text(flow, "已关闭");

        tap(flow, R.id.ll_type);
        // The activity type asks for Reward. The single row is a reward of 10,000.00 that no call
        // to record added.
        pop(R.id.rl_activity).performClick();
        pop(R.id.tv_sure).performClick();
        waitFor("the sign-up reward", () -> rows(flow).size() == 1);
        assertEquals("Reward", lastFlow().param("type"));
        text(flow, "活动奖励");
        text(flow, "10,000.00");
        // the row names the reward as the filter does, not as a deposit
        RecyclerView rv = flow.findViewById(R.id.rv);
        assertEquals("活动奖励", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());

        tap(flow, R.id.ll_time);
        pop(R.id.tv_start_time).performClick();
        ChooseDateDialog date = (ChooseDateDialog) ShadowDialog.getLatestDialog();
        // Going back one month and picking the first view showing "1" selects day 1 of the
        // previous month.
        date.findViewById(R.id.iv_previous).performClick();
        MineSteps.textIn(date.findViewById(R.id.calendarView), "1").performClick();
        date.findViewById(R.id.tv_sure).performClick();
        pop(R.id.tv_sure).performClick();
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        // The custom start is expected as the first day of the previous month.
        String from = new SimpleDateFormat("yyyy-MM-01").format(previous.getTime());
        waitFor("the custom period", () -> from.equals(lastFlow().param("from")));
        text(flow, "自定义");
    }

    @Test
    public void timePresetsAskForTheirPeriodsAndResetFiltersAskNothing() {
        MineSteps.loginVerified("13800000034");
        MoneyFlowActivity flow = launch(MoneyFlowActivity.class);
        waitFor("the first query", () -> lastFlow() != null);
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DATE, 1);
        Calendar previous = (Calendar) month.clone();
        previous.add(Calendar.MONTH, -1);
        // last week: Monday to Sunday before this week's Sunday-based start
        Calendar monday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. On a Wednesday (4) the shift is 2 - 4
        // - 7 = -9, which gives the Monday of the week before. On a Sunday (1) it is -6.
        monday.add(Calendar.DATE, 2 - today.get(Calendar.DAY_OF_WEEK) - 7);
        Calendar sunday = (Calendar) monday.clone();
        // The end is the Monday seven days later. As with today and tomorrow, `to` is the day
        // after the last day in range.
        sunday.add(Calendar.DATE, 7);
        // Each preset holds its popup id, its label, the expected from and the expected to. This
        // month runs from the 1st to tomorrow, and last month runs from its 1st to this month's
        // 1st.
        Object[][] presets = {
                {R.id.tv_current_month, "本月", month, tomorrow},
                {R.id.tv_pre_month, "上月", previous, month},
                {R.id.tv_last_week, "上一周", monday, sunday},
        };
        for (Object[] preset : presets) {
            tap(flow, R.id.ll_time);
            pop((Integer) preset[0]).performClick();
            pop(R.id.tv_sure).performClick();
            String from = day(((Calendar) preset[2]).getTimeInMillis());
            waitFor((String) preset[1], () -> from.equals(lastFlow().param("from")));
            assertEquals(day(((Calendar) preset[3]).getTimeInMillis()), lastFlow().param("to"));
            text(flow, (String) preset[1]);
        }

        // Reset followed by confirm, in both popups, must send no new query and must keep the
        // labels already shown.
        int asked = backend.requests("/tw/account/offset/cashflow").size();
        tap(flow, R.id.ll_time);
        pop(R.id.tv_reset).performClick();
        pop(R.id.tv_sure).performClick();
        tap(flow, R.id.ll_type);
        pop(R.id.tv_reset).performClick();
        pop(R.id.tv_sure).performClick();
        settle(300);
        assertEquals(asked, backend.requests("/tw/account/offset/cashflow").size());
        text(flow, "上一周");
        text(flow, "入金");
    }

    @Test
    public void transHistoryPagesAllTypesOfTheYear() {
        Users.User u = MineSteps.loginVerified("13800000033");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 22; i++) {
            // There are 22 withdrawals about 30 days old and one deposit 60 days old, all within
            // the year the history shows.
            record(u, "Withdraw", 50 + i, "Finished", now - 30 * DAY - i * 1000L);
        }
        record(u, "Deposit", 900, "Finished", now - 60 * DAY);
        TransHistoryActivity history = launch(TransHistoryActivity.class);
        // The history starts on the year's withdrawals and shows the first block of 20.
        waitFor("the year's withdrawals", () -> rows(history).size() == 20);
        assertEquals("Withdraw", lastFlow().param("type"));
        scrollToEnd(history);
        waitFor("the next block", () -> rows(history).size() == 22);
        assertEquals("20", lastFlow().param("offset"));

        text(history, "筛选").performClick();
        pop(R.id.tv_all).performClick();
        pop(R.id.tv_sure).performClick();
        // The all-types filter sends an empty type and reloads from the first block of 20.
        waitFor("every type", () -> "".equals(lastFlow().param("type")) && rows(history).size() == 20);
        scrollToEnd(history);
        // 22 withdrawals, the deposit and the sign-up reward
        waitFor("the rest", () -> rows(history).size() == 24);
    }
}
