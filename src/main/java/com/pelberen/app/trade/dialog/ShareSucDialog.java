/*
 * Shows a centered, non-cancelable notice with the earned point count and an optional advertising
 * banner. initData creates a HomeViewModel and requests the ad, and a successful non-empty result
 * fills ivAd and remembers the first banner. Tapping the ad opens an H5 page from that banner's
 * name and click URL and then dismisses. The close view only dismisses. Pending ad subscriptions
 * are held in a CompositeDisposable that dismiss clears.
 */
package com.pelberen.app.trade.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.entity.Banner;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.RDLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ShareSucDialog extends BaseDialog implements View.OnClickListener {

    TextView tvPoint;
    ImageView ivAd;
    ImageView iv_close;
    private HomeViewModel homeViewModel;
    private Banner banner;
    /**
     * clear() in dismiss disposes pending ad requests but leaves the container usable, so requests
     * added later are still tracked.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void dismiss() {
        disposables.clear();
        super.dismiss();
    }

    public ShareSucDialog(Context context) {
        super(context, R.layout.dialog_share_suc);
        setWindowParam(0.8f, -2, Gravity.CENTER, 0);
        // Not cancelable, so only the close view or the ad view can end the dialog.
        setCancelable(false);
    }

    @Override
    public void initView() {
        tvPoint = findViewById(R.id.tv_point);
        ivAd = findViewById(R.id.iv_ad);
        iv_close = findViewById(R.id.iv_close);
        ivAd.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
        requestAd();
    }

    public void setPoint(int point) {
        tvPoint.setText(String.format("%d", point));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                // If no banner has loaded yet, tapping the ad just dismisses the dialog.
                if (banner != null){
                    H5Activity.startActivity(getContext(),banner.getName(),banner.getClickurl());
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void requestAd() {
        // Only the first element of a successful, non-empty result is used. In every other case
        // ivAd keeps its layout visibility and banner stays null.
        Disposable disposable = homeViewModel.getOpResultAd("15").subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                ivAd.setVisibility(View.VISIBLE);
                banner = result.getValue().get(0);
                GlideUtil.load(TheApplication.instance, ivAd, banner.getImgurl(), 0);
            }
        });
        if (disposables == null){
            RDLog.heyJ("disposables NULL");
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
