/*
 * Covers a held position's detail screen: its fixed fields, a live price and profit that follow
 * the feed, and a partial close whose request, backend result and result dialog are checked. The
 * package-visible static helper openPosition reaches the screen through the assets tab's held
 * list, so other tests in the package can reuse it.
 */
package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.dialog.OpResultDialog;
import com.pelberen.app.trade.fragment.AssetsFragment;
import com.pelberen.app.trade.fragment.HeldFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.Request;
import standin.Trading;
import standin.Users;

/** Job 5: a position's detail screen and its close, from the held list of the assets tab. */
public class OrderDetailTest extends AppTest {

    /** Opens the held position showing this product name from the trade tab. */
    static OrderDetailActivity openPosition(MainActivity main, String name) {
        // Waits for the list to load before tapping a row by its product name, then returns the
        // detail activity the tap started.
        AssetsFragment assets = TradeSteps.child(TradeSteps.tradeTab(main), "AssetsFragment");
        HeldFragment held = TradeSteps.child(assets, "HeldFragment");
        RecyclerView rows = held.requireView().findViewById(R.id.rv);
        waitFor("the positions", () -> rows.getChildCount() > 0);
        TradeSteps.tapRow(rows, name);
        return follow(OrderDetailActivity.class);
    }

    /**
     * Reads a view's text; the view must be a TextView or the cast throws.
     */
    private static String text(OrderDetailActivity detail, int id) {
        return ((android.widget.TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void aPartOfAPositionIsClosedAtTheShownPriceAndItsProfitShown() {
        Users.User u = TradeSteps.logIn(backend);
        TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        TradeSteps.order(backend, u, 900002, "XAUUSD", 1, 50, 2350);
        OrderDetailActivity detail = openPosition(TradeSteps.main(), "欧元美元");

        assertEquals("欧元美元(EURUSD)", text(detail, R.id.tv_top_title));
        assertEquals("#900001", text(detail, R.id.tv_order));
        // A volume of 100 hundredths shows as 1.00 lot, and its used margin is 400.
        assertEquals("1.00", text(detail, R.id.tv_volume));
        assertEquals("1.08000", text(detail, R.id.tv_open_price));
        assertEquals("400.00", text(detail, R.id.tv_used_promise_money));
        assertEquals("买涨", text(detail, R.id.tv_type));
        // live: the price and the profit (1 lot of EURUSD: 100000 per point) follow the feed
        String price = text(detail, R.id.tv_current_price);
        waitFor("a price move", () -> !text(detail, R.id.tv_current_price).equals(price));
        double current = Double.parseDouble(text(detail, R.id.tv_current_price));
        // Profit moves with the price, e.g. a price of 1.08123 gives 0.00123 × 100000 = 123.00;
        // the 0.011 tolerance allows for the two rounded shown values.
        assertEquals((current - 1.08) * 100000, Double.parseDouble(text(detail, R.id.tv_profit)), 0.011);

        tap(detail, R.id.tv_minus);
        // Minus lowers the close volume by 0.01 to 0.99, so 0.01 lot stays open.
        assertEquals("0.99", text(detail, R.id.et_volume));
        tap(detail, R.id.tv_close);
        TradeSteps.dialogText("确定平仓吗？");
        // The price is read just before confirming so it can be compared with the price sent.
        String shown = text(detail, R.id.tv_current_price);
        TradeSteps.tapDialogText("确定");
        waitFor("the close", () -> !backend.trading.account(u.tranAccount).history.isEmpty());
        Request close = backend.last("/trades/v2/close");
        assertEquals("900001", close.param("ticket"));
        assertEquals("0.99", close.param("volume"));
        assertEquals(shown, close.param("price"));

        Trading.Account account = backend.trading.account(u.tranAccount);
        Trading.Order closed = account.history.get(0);
        assertEquals(900001, closed.ticket);
        assertEquals(99, closed.volume);
        // The closed part's profit is added to the starting balance of 10000.
        assertEquals(10000 + closed.profit, account.balance, 0.001);
        // The 0.01-lot remainder (volume 1) stays open as the last entry of the open list, after
        // the gold position.
        assertEquals(1, account.open.get(account.open.size() - 1).volume);
        waitFor("the result", () -> ShadowDialog.getLatestDialog() instanceof OpResultDialog);
        TradeSteps.dialogText("平仓成功");
        TradeSteps.dialogText("买涨0.99手");
        TradeSteps.dialogText(String.format(Locale.US, "%.5f", closed.closePrice));
        // The profit shows with a plus sign when not negative and with thousands grouping, e.g.
        // +1,234.56.
        TradeSteps.dialogText((closed.profit >= 0 ? "+" : "") + String.format(Locale.US, "%,.2f", closed.profit));
        TradeSteps.tapDialogText("查看持仓");
        // Choosing to view positions from the dialog finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
