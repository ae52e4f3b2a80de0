package com.pelberen.app.quotation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base and steps of the quote screens' tests.
 */
abstract class QuotationSteps extends AppTest {

    /** The views of a type under root that are shown, in layout order. */
    static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    /** The one shown view of a type under root. */
    static <T> T one(View root, Class<T> type) {
        List<T> found = all(root, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return found.get(0);
    }

    /**
     * The row of a quote list (the RecyclerView's child) that shows the code, searched among the
     * shown views under root.
     */
    static View row(View root, String code) {
        for (TextView text : all(root, TextView.class)) {
            if (text.getId() == R.id.tv_code && code.contentEquals(text.getText())) {
                View view = text;
                while (!(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        throw new AssertionError("no row of " + code + " shown");
    }

    /** The text of a view of the row. */
    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
