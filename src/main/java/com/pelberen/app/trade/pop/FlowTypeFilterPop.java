/*
 * Shows a drop-down panel that picks one flow type (deposit, withdrawal or reward) and reports it
 * through OnSureClick on confirm. The constructor routes the three rows, reset, confirm and the
 * shaded area to onClick. It starts with the deposit row selected and type set to DEPOSIT. Each
 * row tap sets type and makes its row the only selected one with its image visible. setDefaultType
 * reuses those same paths through performClick.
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

public class FlowTypeFilterPop extends PopupWindow implements View.OnClickListener {
    private OnSureClick onSureClick;
    /**
     * These strings are both the values held in type and the values passed to onSure.
     */
    public static final String DEPOSIT = "Deposit";
    public static final String WITHDRAW = "Withdraw";
    public static final String ACTIVITY = "Reward";
    private String type = DEPOSIT;
    View view;

    RelativeLayout rl_rujin,rl_chujin,rl_activity;
    ImageView iv_rujin,iv_chujin,iv_activity;
    public FlowTypeFilterPop(Context mContext) {
        super(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.pop_flow_filter_type, null);
        setContentView(view);
        rl_rujin = view.findViewById(R.id.rl_rujin);
        rl_chujin = view.findViewById(R.id.rl_chujin);
        rl_activity = view.findViewById(R.id.rl_activity);
        iv_rujin = view.findViewById(R.id.iv_rujin);
        iv_chujin = view.findViewById(R.id.iv_chujin);
        iv_activity = view.findViewById(R.id.iv_activity);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        View viewShadow = view.findViewById(R.id.viewShadow);

        rl_rujin.setOnClickListener(this);
        rl_chujin.setOnClickListener(this);
        rl_activity.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        viewShadow.setOnClickListener(this);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        rl_rujin.setSelected(true);
        iv_rujin.setVisibility(View.VISIBLE);
        rl_chujin.setSelected(false);
        iv_chujin.setVisibility(View.GONE);
        rl_activity.setSelected(false);
        iv_activity.setVisibility(View.GONE);
    }

    public void setOnSureClick(OnSureClick onSureClick){
        this.onSureClick = onSureClick;
    }

    /**
     * Simulates a tap on the matching row so that onClick applies the highlight and stores the
     * constant. Any value other than DEPOSIT or WITHDRAW, including an empty string, selects the
     * reward row and leaves type as ACTIVITY. A null argument throws NullPointerException at the
     * equals call.
     */
    public void setDefaultType(String type){
        this.type = type;
        if (this.type.equals(DEPOSIT)){
            rl_rujin.performClick();
        }else if (this.type.equals(WITHDRAW)){
            rl_chujin.performClick();
        }else{
            rl_activity.performClick();
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_rujin) {
            type = DEPOSIT;
            rl_rujin.setSelected(true);
            iv_rujin.setVisibility(View.VISIBLE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
            rl_activity.setSelected(false);
            iv_activity.setVisibility(View.GONE);
        } else if (i == R.id.rl_chujin) {
            type = WITHDRAW;
            rl_chujin.setSelected(true);
            iv_chujin.setVisibility(View.VISIBLE);
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_activity.setSelected(false);
            iv_activity.setVisibility(View.GONE);
        } else if (i == R.id.rl_activity) {
            type = ACTIVITY;
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);
            rl_activity.setSelected(true);
            iv_activity.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_reset) {
            rl_rujin.setSelected(false);
            iv_rujin.setVisibility(View.GONE);
            rl_chujin.setSelected(false);
            iv_chujin.setVisibility(View.GONE);

            rl_activity.setSelected(false);
            iv_activity.setVisibility(View.GONE);
            type = "";
        } else if (i == R.id.tv_sure) {

            if (TextUtils.isEmpty(type)) {
                //未选择筛选条件，直接关闭
                dismiss();
            } else {
                // With no listener registered, the popup neither reports nor closes.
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
     * bottom, so 2000 px minus 300 px gives 1700 px, filling the space under the anchor. Below 24,
     * the WRAP_CONTENT height set in the constructor is kept.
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
     * Receives one of DEPOSIT, WITHDRAW or ACTIVITY, since confirm only reports a non-empty type
     * and onClick assigns only these constants.
     */
    public interface OnSureClick {
        void onSure(String type);
    }
}
