/*
 * Popup window that lists action labels in one horizontal row, filled with the open and copy
 * strings on construction. A tap on a row passes that row's string to the registered
 * OnItemClickListener and then dismisses the popup.
 */
package com.pelberen.app.base.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.adapter.ActionChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActionChoicePop extends PopupWindow {
    View view;
    RecyclerView rv;
    private final ActionChoiceAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public ActionChoicePop(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.pop_action_choice, null);
        setContentView(view);
        rv = view.findViewById(R.id.rv);
        // A non-null background holding no bitmap, together with setOutsideTouchable, lets a touch
        // outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setOutsideTouchable(true);
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        adapter = new ActionChoiceAdapter();
        adapter.bindToRecyclerView(rv);
        List<String> strings = new ArrayList<>();
        strings.add(context.getString(R.string.action_open));
        strings.add(context.getString(R.string.action_copy));
        setData(strings);
        // With no listener registered, a tap does nothing and the popup stays open; this.adapter
        // names the field because the lambda parameter of the same name shadows it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this.adapter.getItem(position));
                dismiss();
            }
        });
    }

    /**
     * replaceData swaps the whole list, so a later call drops the two default actions.
     */
    public void setData(List<String> data) {
        adapter.replaceData(data);
    }
}
