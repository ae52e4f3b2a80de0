/*
 * Starts photo capture or gallery picking through ImagePicker with an optional crop, or opens the
 * OCR camera screen, and keeps the target file path and Uri in static fields. onCropDone then
 * copies the picked image from its Uri into that path on an io thread and hands the File to a
 * listener. Because the path and Uri are static, the open call must come before the matching
 * onCropDone, and a second open replaces them.
 */
package com.pelberen.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.ocr.wrapper.OCRWrapper;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class CameraUtil {

    /**
     * Request code that the calling Activity's onActivityResult must match to receive openOCR
     * results.
     */
    public static final int REQUEST_ORC_CAMERA = 103;

    public static String mImagePath;

    /**
     * 单纯的拍照，并裁剪图片
     */
    public static void openCamera(Context context,  Ratio ratio) {
        // File named by the current time in milliseconds, with no extension, in the external
        // cache.
        File imageOutputPath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "");
        mImagePath = imageOutputPath.getAbsolutePath();
        // On SDK levels above 29 this also inserts a MediaStore row; see FileProvider7.
        photoOutputUri = FileProvider7.getUriForFile(context, imageOutputPath);
        // Stops ActivityManager from showing the unlock screen when the picker returns.
        ActivityManager.canOpen = false;
        // The context must be an Activity, or this cast throws.
        ImagePicker.Builder builder = ImagePicker.with((Activity) context).cameraOnly();
        setCropRatio(builder, ratio);
        builder.start();
    }

    /**
     * 单纯的打开相册
     */
    public static void openGallery(Context context,  Ratio ratio) {
        File imageOutputPath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + "");
        mImagePath = imageOutputPath.getAbsolutePath();
        photoOutputUri = FileProvider7.getUriForFile(context, imageOutputPath);
        ActivityManager.canOpen = false;
        ImagePicker.Builder builder = ImagePicker.with((Activity) context).galleryOnly();
        setCropRatio(builder, ratio);
        builder.start();
    }


    /**
     * 打开OCR的拍照，并裁剪图片
     */
    public static void openOCR(Context context, String contentType) {
        RDLog.heyJ("contentType= " + contentType);
        Intent intent = new Intent(context, CameraActivity.class);
        // Unlike the picker paths, this one ends in .png and is passed to the camera screen as its
        // output file.
        mImagePath = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".png").getAbsolutePath();
        // 设置本地 license
        intent.putExtra("nativeToken",
                OCRWrapper.getInstance(context).getLicense());
        // 设置裁剪后图片路径
        intent.putExtra("outputFilePath", mImagePath);
        // 设置OCR的身份证类型
        intent.putExtra("contentType", contentType);
        ((Activity) context).startActivityForResult(intent, REQUEST_ORC_CAMERA);
    }


    /**
     * 枚举定义相机宽高比
     */
    public enum Ratio {
        AVATAR,
        CARD,
        DEFAULT,
        NONE,
        MAN,
    }

    /**
     * 设置宽高比
     */
    private static void setCropRatio(ImagePicker.Builder builder, Ratio ratio) {
        switch (ratio) {
            case AVATAR:
                builder.cropSquare();
                break;
            case CARD:
                // 3.37 by 2.125 is the ID-1 card size in inches.
                builder.crop(3.37f, 2.125f);
                break;
            case MAN:
                builder.crop(1f, 2f);
                break;
            case DEFAULT:
                // DEFAULT turns cropping on without passing a ratio, while NONE leaves it off.
                builder.crop();
                break;
            case NONE:
                break;
        }
    }

    /**
     * 图片输出路径
     */
    public static Uri photoOutputUri;

    /**
     * Flowable.just(1) only starts the chain. The listener runs only when the copy yields a file,
     * because a null from map and any other error end in the empty error handler. Dispose of the
     * returned Disposable to drop a pending result.
     */
    public static Disposable onCropDone(Context context, Uri outputUri, OnCropDoneListener listener) {
        return Flowable.just(1)
                .observeOn(Schedulers.io())
                .map(integer -> FileProvider7.getFilePathString(context, outputUri, mImagePath))
                .compose(new MySchedulerTransformer<>())
                .subscribe(listener::onCropDone, throwable -> {
                });
    }

    /**
     * Uses the Uri saved by the last openCamera or openGallery.
     */
    public static Disposable onCropDone(Context context, OnCropDoneListener listener) {
        return onCropDone(context, photoOutputUri, listener);
    }


    /**
     * 裁剪照片结束的接口
     */
    public interface OnCropDoneListener {
        void onCropDone(File file);
    }
}
