/*
 * Bottom sheet for picking a photo from the album or the camera. A tap requests the needed runtime
 * permissions through RxPermissions, stores the subscription in disposables and closes the dialog
 * at once. When the permission result arrives, CameraUtil opens the gallery or the camera with
 * cropRatio, or a toast asks the user to grant access. The result handler reads cropRatio when it
 * runs, so setCropRatio takes effect if it is called before the result arrives.
 */
package com.pelberen.app.mine.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PhotoDialog extends BaseDialog implements View.OnClickListener {

    public PhotoDialog(Context context) {
        super(context, R.layout.dialog_photo);
        setWindowParam(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, R.style.style_dialog_anim);
        // The context is cast to Activity to build RxPermissions; passing any other Context throws
        // ClassCastException here.
        rxPermissions = new RxPermissions((Activity) context);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private CompositeDisposable disposables = new CompositeDisposable();
    private final RxPermissions rxPermissions;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        Disposable disposable = null;
        if (i == R.id.tv_album) {
            // The album path requests only storage access, while the camera path also asks for
            // CAMERA. With several permissions, request emits a single value that is true only
            // when all of them are granted.
            disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    CameraUtil.openGallery(mContext, cropRatio);
                } else {
                    ToastUtil.show(mContext.getString(R.string.open_auth));
                }
                // Clearing after the result disposes the finished request, so the container does
                // not keep holding it.
                disposables.clear();
            });
        } else if (i == R.id.tv_camera) {
            disposable = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    CameraUtil.openCamera(mContext, cropRatio);
                } else {
                    ToastUtil.show(mContext.getString(R.string.open_auth));
                }
                disposables.clear();

            });
        }

        if (disposables == null) {
            RDLog.heyJ("disposables NULL");
            disposables = new CompositeDisposable();
        }

        if (disposable != null) {
            disposables.add(disposable);
        }
        // dismiss is not overridden here, so closing does not dispose the pending request; its
        // handler still runs later and uses mContext. The cancel button reaches this line with no
        // request and only closes the dialog.
        dismiss();
    }

    /**
     * DEFAULT applies unless setCropRatio picks another ratio.
     */
    private CameraUtil.Ratio cropRatio = CameraUtil.Ratio.DEFAULT;

    @Override
    public void initData() {

    }


    public void setCropRatio(CameraUtil.Ratio ratio) {
        this.cropRatio = ratio;
    }
}
