/*
 * A popup list of email address completions: the constructor inflates a vertical RecyclerView,
 * stores a fixed set of domain suffixes and routes each item click to a caller-supplied listener
 * before closing. The adapter shows nothing until setEmail is called, which joins the typed text
 * with every stored suffix and hands that list to the adapter.
 */
package com.pelberen.app.mine.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.mine.adapter.EmailChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmailChoosePop extends PopupWindow {

    private final EmailChooseAdapter emailChooseAdapter;
    private final List<String> datas=new ArrayList<>();
    View view;
    RecyclerView rv;

    public EmailChoosePop(Context ctx) {

        super(ctx);

        // 设置视图
        this.setContentView(this.view = LayoutInflater.from(ctx).inflate(R.layout.pop_email_choose, null));
        rv = (RecyclerView) view.findViewById(R.id.rv);

        // A non-null background is set together with setOutsideTouchable so that a touch outside
        // the window dismisses the popup.
        this.setBackgroundDrawable(new BitmapDrawable(ctx.getResources(), (Bitmap) null));
        this.setOutsideTouchable(true);

        rv.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        emailChooseAdapter = new EmailChooseAdapter();
        emailChooseAdapter.bindToRecyclerView(rv);
        datas.add("qq.com");
        datas.add("163.com");
        datas.add("sina.com");
        datas.add("126.com");
        datas.add("vip.sina.com");
        datas.add("hotmail.com");
        datas.add("gmail.com");
        datas.add("sohu.com");
        datas.add("139.com");
        datas.add("wo.com.cn");
        datas.add("189.com");

        // With no listener set, a click does nothing and the popup stays open. Otherwise the full
        // address is passed out first, then the popup is dismissed.
        emailChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(emailChooseAdapter.getItem(position));
                dismiss();
            }
        });


    }

    public interface OnItemClickListener {
        void onItemClick(String email);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Builds a fresh list on each call, so the stored suffixes never compound. For example, input
     * "abc@" gives "abc@" followed by each suffix, in order. A null input is concatenated as the
     * text "null".
     */
    public void setEmail(String input){
        List<String> datas1=new ArrayList<>();
        for (String data : datas) {
            datas1.add(input+data);
        }
        emailChooseAdapter.replaceData(datas1);
    }

}
