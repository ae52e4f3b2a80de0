/*
 * Shows one image from the URL passed in the intent in a zoomable view. When the top bar's right
 * text is tapped, it asks for storage write permission and saves that image. Saving runs downLoad,
 * which fetches the bytes through UploadBankCardViewModel.downloadImg. It then calls
 * writeResponseBodyToDisk, which copies them into a timestamp-named .png under the app's external
 * cache folder and asks the media scanner to index it. The progress dialog opened in downLoad is
 * closed by writeResponseBodyToDisk on success or I/O failure, or by onError. downLoad relies on
 * viewModel, which only initData assigns, and on url, which only before reads from the intent.
 */
package com.pelberen.app.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityPhotoPreviewBinding;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PhotoPreviewActivity  extends BaseActivity {
    private ActivityPhotoPreviewBinding binding;
    private UploadBankCardViewModel viewModel;
    private String url;
    private RxPermissions rxPermissions;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle saveInstance) {
        // The "url" extra is the one startActivity puts in; a missing extra leaves url null, which
        // downLoad treats as nothing to save.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        binding.photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.photoView.enable();
        GlideUtil.load(this, binding.photoView, url, 0);
        // The permission request is composed with bindToLifecycle so it follows the activity's
        // lifecycle; a denied request only shows a toast and does not ask again.
        binding.topbar.setOnRightTvClickListener(() -> {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(bindToLifecycle())
                    .subscribe(granted -> {
                        if (granted) {
                            downLoad();
                        } else {
                            ToastUtil.show(getString(R.string.open_auth));
                        }
                    });
        });
    }

    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
    }

    private void downLoad() {
        // A null or empty url returns before any progress dialog is shown, so nothing is left
        // open.
        if (TextUtils.isEmpty(url))
            return;
        progressUtil.showProgress(getString(R.string.saving));
        viewModel.downloadImg(url)
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one ResponseBody is requested, and onComplete does nothing, so
                        // closing the progress is left to writeResponseBodyToDisk or onError.
                        s.request(1);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        writeResponseBodyToDisk(PhotoPreviewActivity.this, responseBody);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtil.show(getString(R.string.source_error));
                        progressUtil.closeProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Launch helper; the extra key must stay in step with the one before reads.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    public void writeResponseBodyToDisk(Context context, ResponseBody body) {

        if(body==null) {
            ToastUtil.show(getString(R.string.source_error));
            return;
        }


        // The outer try-with-resources closes the body once the copy finishes or throws.
        try (ResponseBody ignored = body) {
            InputStream is = body.byteStream();

            File storePath = new File(context.getExternalCacheDir(),"/Profit/");
            if(!storePath.exists()){
                // If the folder can't be made, opening the file below throws
                // FileNotFoundException, which the IOException catch handles.
                storePath.mkdir();
            }
            String fileName = String.valueOf(System.currentTimeMillis());
            // The name is the current time in milliseconds, so a value of 123456 gives 123456.png
            // in the Profit folder.
            File newFile = new File(storePath.getPath() + File.separator + fileName + ".png");

            try (FileOutputStream fos = new FileOutputStream(newFile);
                 BufferedInputStream bis = new BufferedInputStream(is)) {
            byte[] buffer = new byte[1024];
            int len ;
            // read returns how many bytes it filled, so a 2500-byte image is written as 1024, 1024
            // and 452 bytes; -1 marks the end of the stream.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            }

            // let the media scanner pick up the saved image
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://"+newFile.getAbsolutePath())));

            ToastUtil.show(getString(R.string.save_success));
            progressUtil.closeProgress();

        } catch (IOException e) {
            // An I/O failure shows no message; it only closes the progress.
            e.printStackTrace();
            progressUtil.closeProgress();
        }
    }
}
