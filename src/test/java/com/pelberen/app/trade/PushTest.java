package com.pelberen.app.trade;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.trade.fragment.AssetsFragment;
import com.pelberen.app.trade.fragment.HeldFragment;

import org.junit.Test;

import standin.Users;

/** Job 9: the trading server's account and order pushes make the trade tab reload. */
public class PushTest extends AppTest {

    @Test
    public void aPendingOrderFilledByTheServerShowsUpWithoutARefresh() {
        Users.User u = TradeSteps.logIn(backend);
        TradeSteps.order(backend, u, 900001, "EURUSD", 0, 100, 1.08);
        MainActivity main = TradeSteps.main();
        AssetsFragment assets = TradeSteps.child(TradeSteps.tradeTab(main), "AssetsFragment");
        HeldFragment held = TradeSteps.child(assets, "HeldFragment");
        RecyclerView rows = held.requireView().findViewById(R.id.rv);
        waitFor("the position", () -> rows.getChildCount() == 1);
        // the quotes flow, so the app's push client is subscribed
        String price = TradeSteps.textOf(held, R.id.tv_current_price);
        waitFor("a quote", () -> !TradeSteps.textOf(held, R.id.tv_current_price).equals(price));
        settle(500);

        // a buy limit above the ask fills at the server's next tick, which pushes the account and the order
        TradeSteps.order(backend, u, 900002, "XAUUSD", 2, 10, backend.feed.ask("XAUUSD", "PM-STD") + 5);
        waitFor("the filled order", () -> rows.getChildCount() == 2);
        // the account comes in its own answer, after or before the holdings
        waitFor("the margin of both", () -> "500.00".equals(TradeSteps.textOf(assets, R.id.tv_used_promise_money)));
        text(main, "黄金美元");
        text(main, "0.10手");
    }
}
