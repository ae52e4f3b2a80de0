/*
 * Drives the quote detail screen: open starts it the way a quote push does and waits until the
 * code label shows the requested code, and ChartTest uses it as well. The tests check the header
 * against the feed's quotation, the kline levels that the period choices request, that the period
 * and trade buttons lie fully on screen and answer touches at their centres, and the order path.
 * That path runs from the login redirect for a guest, through the quick-trade dialog and its
 * confirmation, to the order request the backend receives and the position it holds.
 */
package com.pelberen.app.quotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.pelberen.app.R;
import com.pelberen.app.login.LoginSteps;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.dialog.QuickTradeDialog;
import com.pelberen.chartcopy.KLineView;
import com.pelberen.entity.HostInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Request;
import standin.Trading;

/**
 * The quote detail: its header live from the feed, the chart periods, and buying or selling from
 * it through the quick-trade dialog.
 */
public class QuotationDetailTest extends QuotationSteps {

    /** The detail of a code, opened as a quote push opens it. */
    static QuotationDetailActivity open(String code) {
        // Started from the application context; follow then picks up the activity this started.
        QuotationDetailActivity.startActivityForPush(RuntimeEnvironment.getApplication(), code);
        QuotationDetailActivity detail = follow(QuotationDetailActivity.class);
        // The code label may not exist until the layout is in place, so both its presence and its
        // text are waited for.
        waitFor("the quote", () -> detail.findViewById(R.id.tv_code) != null
                && code.contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_code)).getText()));
        return detail;
    }

    @Test
    public void headerFollowsTheFeedAndTheChosenPeriodStaysWhilePricesMove() {
        HostInfo.setUpdated(true);
        QuotationDetailActivity detail = open("XAUUSD");
        View screen = detail.getWindow().getDecorView();
        Map<String, Object> quote = backend.feed.quotationInfo("XAUUSD", "");
        assertEquals("黄金美元", label(screen, R.id.tv_name));
        assertEquals("交易中", label(screen, R.id.tv_status));
        assertEquals(quote.get("lastclose"), label(screen, R.id.tv_close_yesterday));
        assertEquals(quote.get("open"), label(screen, R.id.tv_open_today));
        assertTrue(label(screen, R.id.tv_price).matches("\\d{4}\\.\\d{2}"));
        assertTrue(label(screen, R.id.tv_increase_percent).matches("[+-]?\\d+\\.\\d{2}%"));
        Request asked = backend.last("/query/quotation-group");
        assertEquals("XAUUSD", asked.param("code"));
        // The chart opens on 1小时.
        waitFor("the hour bars", () -> backend.last("/query/kline") != null);
        assertEquals("60", backend.last("/query/kline").param("level"));
        // without MT4 installed, the chart's MT4 link downloads it over HTTPS
        detail.findViewById(R.id.tv_mt4).performClick();
        // Without MT4 installed, the download link is built from the host suffix.
        assertEquals("https://h5" + HostInfo.getSUFFIX() + "/upload/Download/metatrader4.apk",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // and the product's trading rules open over HTTPS too
        tap(detail, R.id.iv_product);
        assertEquals("https://h5" + HostInfo.getSUFFIX() + "/app/trading_rules/XAUUSD",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));

        tap(detail, R.id.rbDay);
        waitFor("the day bars", () -> "1440".equals(backend.last("/query/kline").param("level")));
        assertEquals("400", backend.last("/query/kline").param("maxrecords"));
        // The minutes row opens a popup of finer periods; picking 15 requests level 15, relabels
        // the tab, selects the row and saves tabIndex 7.
        tap(detail, R.id.rlMinutes);
        PopupWindow minutes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(minutes.isShowing());
        minutes.getContentView().findViewById(R.id.tvTime15).performClick();
        waitFor("the 15-minute bars", () -> "15".equals(backend.last("/query/kline").param("level")));
        assertEquals("15分", label(screen, R.id.rb1FenZhongK));
        assertTrue(detail.findViewById(R.id.rlMinutes).isSelected());
        assertEquals(7, detail.getSharedPreferences("hqIndexSetting", Context.MODE_PRIVATE).getInt("tabIndex", -1));

        FrameLayout chart = detail.findViewById(R.id.chart_layout);
        View fifteen = chart.getChildAt(0);
        String price = label(screen, R.id.tv_price) + label(screen, R.id.tv_highest) + label(screen, R.id.tv_lowest);
        waitFor("a price from the feed", () ->
                !price.equals(label(screen, R.id.tv_price) + label(screen, R.id.tv_highest) + label(screen, R.id.tv_lowest)));
        // Price pushes change the header but leave the same single chart view in place.
        assertSame(fifteen, chart.getChildAt(0));
        assertEquals(1, chart.getChildCount());

        // The detail always opens on its default period.
        QuotationDetailActivity again = open("EURUSD");
        settle(100);
        // Opening another code starts back on the hour tab with a KLineView, even though tabIndex
        // 7 was saved.
        assertTrue(again.findViewById(R.id.rbOneHour).isSelected());
        assertTrue(((FrameLayout) again.findViewById(R.id.chart_layout)).getChildAt(0) instanceof KLineView);
    }

    /** Touches the middle of the view where it lies on the screen, as a finger does. */
    private static void touch(QuotationDetailActivity detail, int id) {
        View view = detail.findViewById(id);
        Rect shown = new Rect();
        // The visible rectangle must exist and cover the view's whole area, so the view lies on
        // screen without clipping.
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getWidth() * view.getHeight(), shown.width() * shown.height());
        assertTrue(shown.width() > 0 && shown.height() > 0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events go to the decor view at the rectangle's centre, so hit-testing picks the
            // target as a real touch would, and anything laid over the view would take the touch
            // instead.
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            detail.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A zero settle still runs the work the touch posted.
        settle(0);
    }

    @Test
    public void periodButtonsAndTradeBarLieOnThePhoneScreenAndTakeTouches() {
        HostInfo.setUpdated(true);
        QuotationDetailActivity detail = open("XAUUSD");
        waitFor("the hour bars", () -> backend.last("/query/kline") != null);
        touch(detail, R.id.rbMinutes);
        touch(detail, R.id.rbOneHour);
        touch(detail, R.id.rbFourHour);
        waitFor("the 4-hour bars", () -> "240".equals(backend.last("/query/kline").param("level")));
        touch(detail, R.id.rbDay);
        touch(detail, R.id.rbWeek);
        assertTrue(detail.findViewById(R.id.rbWeek).isSelected());
        touch(detail, R.id.rlMinutes);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        touch(detail, R.id.tv_long);
        touch(detail, R.id.tv_short);
        touch(detail, R.id.tv_pending);
        // Without a login, each of the long, short and pending buttons starts the login screen,
        // three in all.
        assertEquals(3, startedLogins());
    }

    private static int startedLogins() {
        int count = 0;
        android.content.Intent started;
        // Drains the started-activity queue and counts only login intents; any other started
        // intent is dropped.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (LoginActivity.class.getName().equals(started.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void buyingAsksForLoginFirstThenOrdersAtTheQuotedPriceAfterConfirming() {
        QuotationDetailActivity guest = open("XAUUSD");
        tap(guest, R.id.tv_long);
        nextStarted(LoginActivity.class);
        // A guest gets the login screen and no trade dialog.
        assertNull(ShadowDialog.getLatestDialog());

        LoginSteps.logIn("13800000013", "abc12345");
        QuotationDetailActivity detail = open("XAUUSD");
        tap(detail, R.id.tv_short);
        QuickTradeDialog trade = (QuickTradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(trade.isShowing());
        settle(600);
        ((android.widget.EditText) trade.findViewById(R.id.et_volume)).setText("0");
        trade.findViewById(R.id.tv_buy).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_sure).performClick();
        assertEquals("交易手数不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/trades/v2/order"));

        tap(detail, R.id.tv_short);
        settle(600);
        // The buy button reads "买跌" followed by the quoted price; substring(2) drops those two
        // characters, so the price can be compared with the order's.
        String shown = label(trade.getWindow().getDecorView(), R.id.tv_buy);
        assertTrue(shown, shown.startsWith("买跌"));
        ((android.widget.EditText) trade.findViewById(R.id.et_volume)).setText("0.3");
        trade.findViewById(R.id.tv_buy).performClick();
        AskOrderDialog confirm = (AskOrderDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定以当前价格买跌吗？", label(confirm.getWindow().getDecorView(), R.id.tv_tips));
        confirm.findViewById(R.id.tv_sure).performClick();
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);

        Request order = backend.last("/trades/v2/order");
        assertEquals("XAUUSD", order.param("putSymbol"));
        // The short button sends cmd 1 with the typed volume and the quoted price.
        assertEquals("1", order.param("cmd"));
        assertEquals(0.3, Double.parseDouble(order.param("volume")), 1e-9);
        assertEquals(Double.parseDouble(shown.substring(2).trim()), Double.parseDouble(order.param("price")), 1e-6);
        // The backend holds the order open in the user's trading account with the same cmd.
        Trading.Order held = backend.trading.account(backend.users.byPhone("13800000013").tranAccount).open.get(0);
        assertEquals(1, held.cmd);
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("黄金美元", label(result, R.id.tv_title2_result));
        assertEquals("买跌0.3手", label(result, R.id.tv_title4_result));
    }
}
