/*
 * Shows a withdrawal-failure dialog with a caller-set message and an optional advertisement
 * banner. initView binds the ad image, tip text and confirm button. initData creates a
 * HomeViewModel and requests ad data; when a non-empty list arrives, the first Banner is loaded
 * into iv_ad and kept for clicks. Tapping the image opens that banner's click URL in H5Activity,
 * and tapping confirm dismisses the dialog.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;

/**
 * 提现失败
 */
public class WithdrawFailDialog extends BaseDialog implements View.OnClickListener {
    ImageView iv_ad;
    TextView tv_tip;
    /**
     * First banner of the last successful ad response; it stays null until one arrives, so image
     * taps before then do nothing.
     */
    private Banner banner;
    private HomeViewModel homeViewModel;

    public WithdrawFailDialog(@NonNull Context context) {
        super(context, R.layout.dialog_withdraw_fail);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    @Override
    public void initView() {
        iv_ad = findViewById(R.id.iv_ad);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_tip = findViewById(R.id.tv_tip);

        iv_ad.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
        requestAd();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_ad) {
            if (banner != null)
                H5Activity.startActivity(getContext(),banner.getName(),banner.getClickurl());
        } else if (id == R.id.tv_sure) {
            dismiss();
        }
    }

    public void setTip(String msg) {
        // Call only after initView has bound tv_tip.
        tv_tip.setText(msg);
    }

    private void requestAd() {
        String adLocation = "16"; //取现弹框广告位
        homeViewModel.getOpResultAd(adLocation)
                .subscribe(result -> {
                    // Failure, a null list or an empty list leaves the image and banner untouched;
                    // a list of three banners, for example, uses only index 0.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                        iv_ad.setVisibility(View.VISIBLE);
                        banner = result.getValue().get(0);
                        // The image loads through the application instance, not the dialog's own
                        // context.
                        GlideUtil.load(TheApplication.instance, iv_ad, banner.getImgurl(),0);
                    }
                });
    }

}
