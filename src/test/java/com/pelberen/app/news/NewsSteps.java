package com.pelberen.app.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.news.fragment.InstantInfoFragment;
import com.pelberen.entity.tradebean.Quotation;

import org.greenrobot.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;
import standin.Request;

/** Steps of the news and learning tests: the news tab opened as a user does, and finding what it shows. */
public final class NewsSteps {

    private NewsSteps() {
    }

    /** The main screen with its news tab tapped and the first page (flash news) loaded. */
    public static MainActivity openNews() {
        MainActivity main = AppTest.launch(MainActivity.class);
        AppTest.tap(main, R.id.tv_news);
        AppTest.waitFor("the flash news", () -> !rows(list(fragment(main, InstantInfoFragment.class))).isEmpty());
        return main;
    }

    /** Taps the news tab's sub-tab with this title; waits until its fragment is shown. */
    public static <T extends Fragment> T page(MainActivity main, String title, Class<T> type) {
        AppTest.text(main, title).performClick();
        AppTest.waitFor(title, () -> fragment(main, type) != null && fragment(main, type).isVisible());
        return fragment(main, type);
    }

    /** Waits until the app asked the stand-in for path with these parameter values (name, value, ...). */
    public static Request asked(String path, String... pairs) {
        AppTest.waitFor(path + " with " + String.join(",", pairs), () -> find(path, pairs) != null);
        return find(path, pairs);
    }

    private static Request find(String path, String... pairs) {
        for (Request r : Backend.get().requests(path)) {
            boolean all = true;
            for (int i = 0; i < pairs.length; i += 2) {
                all &= pairs[i + 1].equals(r.param(pairs[i]));
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    /**
     * A quote push as the app's MQTT client hands it on (EventBus): the stand-in's quote of the code, its
     * last price set to the given one.
     */
    public static void push(String code, float last) {
        Gson gson = new Gson();
        Quotation quotation = gson.fromJson(gson.toJson(Backend.get().feed.quotation(code, "default")), Quotation.class);
        quotation.last = last;
        EventBus.getDefault().post(quotation);
    }

    /** Runs the main looper past the delay the main screen's switch* calls post with. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until a fragment of this type has its view, and returns it. */
    public static <T extends Fragment> T await(FragmentActivity activity, Class<T> type) {
        AppTest.waitFor(type.getSimpleName(), () -> fragment(activity, type) != null && fragment(activity, type).getView() != null);
        return fragment(activity, type);
    }

    /** The first added fragment of this type, searched through every child fragment manager. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T found = find(f.getChildFragmentManager(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the host's child fragment whose "id" argument is this id, once it has its view. */
    public static RecyclerView listOf(Fragment host, String id) {
        AppTest.waitFor("the page of " + id, () -> childList(host, id) != null);
        return childList(host, id);
    }

    private static RecyclerView childList(Fragment host, String id) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && id.equals(f.getArguments().getString("id"))) {
                return list(f);
            }
        }
        return null;
    }

    /** The fragment's list (R.id.rv), or null before its view exists. */
    public static RecyclerView list(Fragment fragment) {
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv);
    }

    /** The rows the list has laid out (headers and the load-more row included), top to bottom. */
    public static List<View> rows(RecyclerView rv) {
        List<View> out = new ArrayList<>();
        if (rv != null) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    /** Every view of this type under root, shown or not, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The visible texts under root, in layout order. */
    public static List<String> textsIn(View root) {
        List<String> out = new ArrayList<>();
        for (TextView tv : views(root, TextView.class)) {
            if (tv.isShown() && tv.getText().length() > 0) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    /** The visible view under root showing exactly this text, or null. */
    public static TextView shown(View root, String text) {
        for (TextView tv : views(root, TextView.class)) {
            if (tv.isShown() && text.contentEquals(tv.getText())) {
                return tv;
            }
        }
        return null;
    }

    /** The row the list shows for this adapter position, scrolled into view and laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its last row and lays it out, which asks a paged list for its next page. */
    public static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
