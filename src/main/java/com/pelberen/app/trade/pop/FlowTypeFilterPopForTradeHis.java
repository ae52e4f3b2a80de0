/*
 * Shows a drop-down panel for the trade-history type filter. It maps the three rows to the codes
 * "0", "1" and "2" and reports the chosen code through OnSureClick on confirm. The constructor
 * routes the rows, reset, confirm and the shaded area to onClick, and starts with rl_all selected
 * and type "0". Each row tap stores its code and leaves only that row selected with its image
 * shown.
 */
package com.pelberen.app.trade.pop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelberen.app.R;

public class FlowTypeFilterPopForTradeHis extends PopupWindow implements View.OnClickListener {
    private OnSureClick onSureClick;
    /**
     * Code sent to onSure: "0" for rl_all, "1" for rl_rujin, "2" for rl_chujin. Every assignment
     * in this class uses one of these codes.
     */
    private String type = "0";
    View view;

    RelativeLayout rl_all, rl_rujin, rl_chujin;
    ImageView iv_all, iv_rujin, iv_chujin;

    public FlowTypeFilterPopForTradeHis(Context mContext) {
        super(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.pop_flow_filter_type_trade_his, null);
        setContentView(view);
        rl_all = view.findViewById(R.id.rl_all);
        rl_rujin = view.findViewById(R.id.rl_rujin);
        rl_chujin = view.findViewById(R.id.rl_chujin);
        iv_all = view.findViewById(R.id.iv_all);
        iv_rujin = view.findViewById(R.id.iv_rujin);
        iv_chujin = view.findViewById(R.id.iv_chujin);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        View viewShadow = view.findViewById(R.id.viewShadow);

        rl_all.setOnClickListener(this);
        rl_rujin.setOnClickListener(this);
        rl_chujin.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        rl_all.setSelected(true);
        iv_all.setVisibility(View.VISIBLE);
        rl_rujin.setSelected(false);
        iv_rujin.setVisibility(View.GONE);
        rl_chujin.setSelected(false);
        iv_chujin.setVisibility(View.GONE);
    }

    public void setOnSureClick(OnSureClick onSureClick) {
        this.onSureClick = onSureClick;
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.rl_all) {
            type = "0";
            rl_all.setSelected(true);
            iv_all.setVisibility(View.VISIBLE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
        } else if (i == R.id.rl_rujin) {
            type = "1";
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(true);
            iv_rujin.setVisibility(View.VISIBLE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
        } else if (i == R.id.rl_chujin) {
            type = "2";
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);

            rl_chujin.setSelected(true);
            iv_chujin.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_reset) {
            rl_all.setSelected(false);
            iv_all.setVisibility(View.GONE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
            type = "0";
        } else if (i == R.id.tv_sure) {

            if (TextUtils.isEmpty(type)) {
                //未选择筛选条件，直接关闭
                dismiss();
            } else {
                // Without a registered listener, confirm neither reports nor closes the popup.
                if (onSureClick != null) {
                    onSureClick.onSure(type);
                    dismiss();
                }
            }

        } else if (i == R.id.viewShadow) {
            dismiss();
        }
    }

    /**
     * On API 24 and above, the height becomes the display height minus the anchor's visible
     * bottom, so 2000 px minus 300 px gives 1700 px. On older versions, the WRAP_CONTENT height
     * from the constructor is kept.
     */
    @Override
    public void showAsDropDown(View parent) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }


    /**
     * Receives "0", "1" or "2", as stored by onClick for the selected row.
     */
    public interface OnSureClick {
        void onSure(String type);
    }
}
