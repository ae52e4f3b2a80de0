/*
 * Non-cancelable result dialog for a completed trade action. setType relabels it for one of three
 * cases, and setData or setDataForPing fills it in. setType touches views found in initView and
 * calls requestAd, which uses the HomeViewModel created in initData, so both must have run first.
 * requestAd fetches a banner for the case and shows its image; tapping the image opens its click
 * URL in H5Activity. Button presses are only forwarded to OnBtnClickListener, which is left to
 * dismiss the dialog.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

public class OpResultDialog extends BaseDialog implements View.OnClickListener {
    TextView tvType;
    TextView tvProfit;
    TextView tvTitle1;
    TextView tvTitle1Result;
    TextView tvTitle2;
    TextView tvTitle2Result;
    TextView tvTitle3;
    TextView tvTitle3Result;
    TextView tvTitle4;
    TextView tvTitle4Result;
    TextView tvHold;
    TextView tvContinue;
    ImageView ivAd;
    ImageView ivClose;

    private int type; // 0开仓成功 1挂单成功 2平仓成功

    private OnBtnClickListener onBtnClickListener;

    private HomeViewModel homeViewModel;

    private Banner banner; // 点击广告使用

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OpResultDialog(Context context) {
        super(context, R.layout.dialog_op_result);
        setWindowParam(0.8f, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
        // With cancel disabled, back presses and outside touches do not close the dialog; iv_close
        // only reaches the listener.
        setCancelable(false);
    }

    /**
     * type 0 keeps the layout's button texts, and type 1 also renames both buttons. Any other
     * value takes the closing branch, which removes tvType's compound drawables and reveals
     * tvProfit.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 0) { // 开仓
            tvType.setText("开仓成功");
            tvTitle1.setText("开仓时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("开仓价");
            tvTitle4.setText("交易手数");
        } else if (type == 1) { // 挂单
            tvType.setText("挂单成功");
            tvTitle1.setText("挂单时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("挂单价");
            tvTitle4.setText("挂单手数");
            tvHold.setText("查看挂单");
            tvContinue.setText("继续挂单");
        } else {
            tvType.setText("平仓成功");
            tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvProfit.setVisibility(View.VISIBLE);
            tvTitle1.setText("平仓时间");
            tvTitle2.setText("交易产品");
            tvTitle3.setText("平仓价");
            tvTitle4.setText("交易手数");
        }

        requestAd();
    }

    /**
     * Fills the four result cells that match the titles setType chose; tvProfit is not touched.
     */
    public void setData(String time, String name, String price, String hand) {
        tvTitle1Result.setText(time);
        tvTitle2Result.setText(name);
        tvTitle3Result.setText(price);
        tvTitle4Result.setText(hand);
    }

    /**
     * Same as setData plus the profit text, which is visible only after setType has taken its
     * closing branch.
     */
    public void setDataForPing(String time, String name, String price, String hand, String profit) {
        tvTitle1Result.setText(time);
        tvTitle2Result.setText(name);
        tvTitle3Result.setText(price);
        tvTitle4Result.setText(hand);
        tvProfit.setText(profit);
    }


    @Override
    public void initView() {
        tvType = findViewById(R.id.tv_type);
        tvProfit = findViewById(R.id.tv_profit);
        tvTitle1 = findViewById(R.id.tv_title1);
        tvTitle1Result = findViewById(R.id.tv_title1_result);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvTitle2Result = findViewById(R.id.tv_title2_result);
        tvTitle3 = findViewById(R.id.tv_title3);
        tvTitle3Result = findViewById(R.id.tv_title3_result);
        tvTitle4 = findViewById(R.id.tv_title4);
        tvTitle4Result = findViewById(R.id.tv_title4_result);
        tvHold = findViewById(R.id.tv_hold);
        tvContinue = findViewById(R.id.tv_continue);
        ivAd = findViewById(R.id.iv_ad);
        ivClose = findViewById(R.id.iv_close);

        tvHold.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        ivAd.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
    }

    /**
     * No case calls dismiss, so the dialog stays up until a listener closes it; without a listener
     * the buttons do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hold:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onHoldClick();
                }
                break;

            case R.id.tv_continue:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onContinueClick();
                }
                break;

            // banner is null until an ad loads, so a tap before then is ignored.
            case R.id.iv_ad:
                if (banner != null) {
                    H5Activity.startActivity(getContext(), banner.getName(), banner.getClickurl());
                }
                break;

            case R.id.iv_close:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onCloseClick();
                }
                break;
        }
    }

    /**
     * The carousel id follows the same three-way split on type as setType, so this must run after
     * type is stored.
     */
    private void requestAd() {
        String carouselId;
        if (type == 0) { // 开仓
            carouselId = "15";
        } else if (type == 1) { // 挂单
            carouselId = "17";
        } else {
            carouselId = "16";
        }
        // The ad view changes only on a successful, non-empty result; otherwise ivAd keeps its
        // layout visibility and banner keeps its previous value. Only the first banner in the
        // result is used.
        homeViewModel.getOpResultAd(carouselId).subscribe(listResult -> {
            if (listResult.isSuccess() && listResult.getValue() != null && listResult.getValue().size() > 0) {
                ivAd.setVisibility(View.VISIBLE);
                banner = listResult.getValue().get(0);
                GlideUtil.load(TheApplication.instance, ivAd, banner.getImgurl(), 0);
            }
        });
    }

    public interface OnBtnClickListener {
        void onHoldClick(); // 查看持仓

        void onContinueClick(); //继续建仓

        void onCloseClick(); // 关闭
    }
}
