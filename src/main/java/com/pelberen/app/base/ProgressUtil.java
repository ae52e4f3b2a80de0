package com.pelberen.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 加载框工具：BaseActivity / BaseFragment 持有的 progressUtil，背后是一个 LoadingDialog。
 * The dialog is built on the first show, so creating this in onCreate costs nothing.
 */
public class ProgressUtil {
    private final Context context;
    private LoadingDialog loadingDialog;
    private boolean cancelable = false;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressUtil(Context context) {
        this.context = context;
    }

    public void showProgress() {
        showProgress(null);
    }

    /**
     * An empty message shows the dialog's default "请稍等...". Nothing is shown once the host
     * activity is finishing, since a dialog cannot attach to a dying window.
     */
    public void showProgress(String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(cancelable);
        }
        loadingDialog.setTitle(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes after the given delay in milliseconds.
     */
    public void closeProgress(int delayMillis) {
        handler.postDelayed(this::closeProgress, delayMillis);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
        }
    }
}
