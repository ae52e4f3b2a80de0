package com.pelberen.app.trade;

import static com.pelberen.app.AppTest.launch;
import static com.pelberen.app.AppTest.tap;
import static com.pelberen.app.AppTest.type;
import static com.pelberen.app.AppTest.waitFor;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.trade.fragment.CurrentPriceTradeFragment;
import com.pelberen.app.trade.fragment.PendingTradeFragment;
import com.pelberen.app.trade.fragment.TradeFragment;
import com.pelberen.datasource.dao.DatabaseModule_ProvideDatabaseFactory;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import standin.Backend;
import standin.Trading;
import standin.Users;

/**
 * Steps the trade tests share: a user with a verified identity and a funded trading account logs in
 * through the login screen, the main screen opens on its trade tab, and positions or pending
 * orders are put straight into the stand-in's account as another device would leave them.
 */
public final class TradeSteps {

    static final String PHONE = "13800000014";
    static final String PASSWORD = "abc123";

    private TradeSteps() {
    }

    /** Signs up a verified user (the stand-in funds the new account) and logs in as a user does. */
    public static Users.User logIn(Backend backend) {
        return logIn(backend, 1);
    }

    static Users.User logIn(Backend backend, int certStatus) {
        Users.User u = backend.users.add(PHONE, PASSWORD);
        u.certStatus = certStatus;
        return logInAs(u);
    }

    /** Logs in as this stand-in user through the login screen. */
    static Users.User logInAs(Users.User u) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.et_phone, u.phone);
        type(login, R.id.et_pwd, u.password);
        tap(login, R.id.tv_login);
        waitFor("the login", () -> AccountManager.isLogin() && TheApplication.user != null
                && DatabaseModule_ProvideDatabaseFactory.provideDatabase().userDao().findUserInfo() != null);
        // the login screen finished; Android takes it down
        screen.pause().stop().destroy();
        return u;
    }

    /** The main screen as the start leaves it (config taken), with its quotes loaded. */
    public static MainActivity main() {
        HostInfo.setUpdated(true);
        MainActivity main = launch(MainActivity.class);
        waitFor("the quotes", () -> QuotationManager.getAllQuotes().size() > 0);
        return main;
    }

    /** Taps the trade tab of the main screen. */
    static TradeFragment tradeTab(MainActivity main) {
        tap(main, R.id.tv_trade);
        return (TradeFragment) main.getSupportFragmentManager().findFragmentByTag("Trade");
    }

    /** Waits until the app starts this screen; the other screens it starts meanwhile are passed over. */
    static void waitStarted(Class<? extends Activity> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The text of a view inside a fragment's own view. */
    static String textOf(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Taps the visible view showing exactly this text. */
    static void tapText(Activity activity, String text) {
        AppTest.text(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the latest dialog showing exactly this text. */
    static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        TextView view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no \"" + text + "\"", view);
        return view;
    }

    static void tapDialogText(String text) {
        dialogText(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the row showing this text and taps the row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void tapRow(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder probe = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(probe, i);
            if (find(probe.itemView, text) == null) {
                continue;
            }
            list.scrollToPosition(i);
            // lays the list out now rather than at the next frame
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("the row showing \"" + text + "\" is not laid out", row);
            row.itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        fail("no row shows \"" + text + "\"");
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tapIn(Fragment fragment, int id) {
        View view = fragment.requireView().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The trade tab's market screen with its product and the account's free margin shown; the
     * screen sends no order before it has the account.
     */
    public static CurrentPriceTradeFragment marketTab(MainActivity main) {
        TradeFragment trade = tradeTab(main);
        tapText(main, "市价交易");
        CurrentPriceTradeFragment market = child(trade, "CurrentPriceTradeFragment");
        waitFor("the product", () -> !textOf(market, R.id.tv_code).isEmpty());
        waitFor("the account", () -> !textOf(market, R.id.tv_useable_promise_money).isEmpty());
        return market;
    }

    /**
     * The trade tab's pending-order screen with the account's free margin shown and the product
     * chosen by its name in the product list; the screen sends no order before it has the account.
     */
    static PendingTradeFragment pendingTab(MainActivity main, String product) {
        TradeFragment trade = tradeTab(main);
        tapText(main, "挂单交易");
        PendingTradeFragment pending = child(trade, "PendingTradeFragment");
        waitFor("the product", () -> !textOf(pending, R.id.tv_code).isEmpty());
        waitFor("the account", () -> !textOf(pending, R.id.tv_useable_promise_money).isEmpty());
        tapIn(pending, R.id.ll_product);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv), product);
        return pending;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment parent, String tag) {
        return (T) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Puts an order into the account as the trading server keeps it; cmd 0/1 are positions, 2-5 pending. */
    static Trading.Order order(Backend backend, Users.User u, int ticket, String symbol, int cmd, int volume, double openPrice) {
        Trading.Account a = backend.trading.account(u.tranAccount);
        Trading.Order o = new Trading.Order();
        o.ticket = ticket;
        o.login = a.login;
        o.symbol = symbol;
        o.cmd = cmd;
        o.volume = volume;
        o.openPrice = openPrice;
        o.openTime = System.currentTimeMillis() - 60_000;
        synchronized (backend.trading) {
            (cmd <= 1 ? a.open : a.pending).add(o);
        }
        return o;
    }

    /** Puts a closed trade into the account's history, closed hoursAgo after being held for minutes. */
    static Trading.Order closed(Backend backend, Users.User u, int ticket, String symbol, int cmd, int volume,
                                double profit, int hoursAgo, int minutes) {
        Trading.Account a = backend.trading.account(u.tranAccount);
        Trading.Order o = new Trading.Order();
        o.ticket = ticket;
        o.login = a.login;
        o.symbol = symbol;
        o.cmd = cmd;
        o.volume = volume;
        o.closeTime = System.currentTimeMillis() - hoursAgo * 3_600_000L;
        o.openTime = o.closeTime - minutes * 60_000L;
        o.profit = profit;
        synchronized (backend.trading) {
            a.history.add(o);
        }
        return o;
    }
}
