/*
 * Shows two contact numbers loaded from the server and lets the user copy one and jump to a
 * matching app. initData subscribes to MineViewModel.getCsNumbers and fills tv_wechat and tv_qq.
 * The click handlers on ll_wechat and ll_qq read those same text views, so an entry does nothing
 * until its label has text. The subscription is held in disposables and cleared in dismiss, so a
 * result that arrives after closing is not delivered to the views.
 */
package com.pelberen.app.mine.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ExclusiveServiceDialog extends BaseDialog {

    public ExclusiveServiceDialog(Context context) {
        super(context, R.layout.dialog_exclusive_service);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    ImageView iv_close;
    TextView tv_wechat;
    TextView tv_qq;
    LinearLayout ll_wechat;
    LinearLayout ll_qq;

    @Override
    public void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_qq = findViewById(R.id.tv_qq);
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_qq = findViewById(R.id.ll_qq);

        iv_close.setOnClickListener(view -> {
            dismiss();
        });
        ll_wechat.setOnClickListener(view -> {
            // Empty label text means no number is shown, so the tap is ignored. Otherwise the text
            // is copied under the clip label "wechat", a toast confirms it, the dialog closes, and
            // the launch intent that PackageManager gives for the named package is started.
            if (TextUtils.isEmpty(tv_wechat.getText().toString())) return;
            // Exceptions from any step below are caught with no further action; steps already
            // done, such as the copy or the dismiss, stay done.
            try {
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                String txt = tv_wechat.getText().toString();
                RDLog.heyJ("copied txt= " + txt);
                clip.setPrimaryClip(ClipData.newPlainText("wechat", txt));
                ToastUtil.show(mContext.getString(R.string.wechat_num_copied_success));
                dismiss();
                PackageManager packageManager = mContext.getPackageManager();
                Intent wxIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                mContext.startActivity(wxIntent);
            } catch (Exception e) {
            }
        });
        ll_qq.setOnClickListener(view -> {
            // Same flow as the other entry, but it uses tv_qq, the clip label "qq", its own
            // success string and a different package name.
            if (TextUtils.isEmpty(tv_qq.getText().toString())) return;
            try {
                ClipboardManager clip = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                String txt = tv_qq.getText().toString();
                RDLog.heyJ("copied txt= " + txt);
                clip.setPrimaryClip(ClipData.newPlainText("qq", txt));
                ToastUtil.show(mContext.getString(R.string.qq_num_copied_success));
                dismiss();
                PackageManager packageManager = mContext.getPackageManager();
                Intent wxIntent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                mContext.startActivity(wxIntent);
            } catch (Exception e) {
            }
        });
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        Disposable subscribe = mineViewModel.getCsNumbers().subscribe(csNumbersEntityResult -> {
            // A null result, or one where isSuccess is false, leaves both labels unchanged. On
            // success, each label is replaced only by a non-empty value, so an empty field from
            // the server keeps whatever text the label already had.
            if (csNumbersEntityResult != null) {

                if (csNumbersEntityResult.isSuccess()) {
                    String wechat = csNumbersEntityResult.getValue().getWechat();
                    String qq = csNumbersEntityResult.getValue().getQq();
                    if (!TextUtils.isEmpty(wechat)) {
                        tv_wechat.setText(wechat);
                    }
                    if (!TextUtils.isEmpty(qq)) {
                        tv_qq.setText(qq);
                    }
                }
            }
        });

        if (disposables == null) {
            RDLog.heyJ("disposables NULL");
            disposables = new CompositeDisposable();
        }
        // Adding the subscription to disposables ties this request's lifetime to dismiss.
        disposables.add(subscribe);

    }
    MineViewModel mineViewModel;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void dismiss() {
        // clear disposes every held subscription but leaves the container usable, so a later
        // initData call can add new ones.
        disposables.clear();
        super.dismiss();
    }
}
