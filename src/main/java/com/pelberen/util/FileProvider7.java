/*
 * Gives a Uri that other apps can write a captured or picked image to, chosen by SDK level, and
 * copies the content behind a Uri into a local file. CameraUtil calls getUriForFile when it opens
 * the picker and getFilePathString once cropping is done.
 */
package com.pelberen.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        // Above 29 the Uri is a new MediaStore image row that carries the file's path, name and
        // png type; insert can return null, which is passed back as is.
        if (Build.VERSION.SDK_INT > 29) {
            // 设置保存参数到ContentValues中
            ContentValues contentValues = new ContentValues();
            // 设置文件路径
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // 设置文件名
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // 插入图片信息
            fileUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            // From 24 to 29 the Uri goes through FileProvider, whose authority is the package name
            // plus ".fileprovider"; below 24 a plain file Uri is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = getUriForFile24(context, file);
            } else {
                fileUri = Uri.fromFile(file);
            }
        }
        return fileUri;
    }

    /**
     * Android大于等于7的版本
     */
    private static Uri getUriForFile24(Context context, File file) {
        // Android大于等于7需要使用FileProvider来映射路径处理调用系统相机应用之间的文件关系
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }


    /**
     * Returns null when the Uri cannot be opened or any IOException occurs; otherwise returns the
     * file at mImagePath, which may be empty.
     */
    public static File getFilePathString(Context context, Uri uri, String mImagePath) {
        // 将uri指向的图片内容复制到mImagePath
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            FileOutputStream fos = null;
            try {
            File file = new File(mImagePath);// 实例化文件类
            // createNewFile makes an empty file only if none exists; its result is ignored.
            file.createNewFile();// 新建文件
            if (Build.VERSION.SDK_INT > 29) {
                // 使用系统copy
                FileUtils.copy(inputStream, fos = new FileOutputStream(file));
            } else {
                // 先读入内存，再写入文件
                byte[] data = new byte[1024 * 10];
                int len;
                // Reads in 10 KB chunks into memory before writing, so the whole image is held in
                // memory at once.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, len);
                }
                outputStream.close();
                data = outputStream.toByteArray();
                // 内容为空时不写入文件
                if (data.length > 0) {
                    fos = new FileOutputStream(file);
                    fos.write(data);
                }
            }
            return file;
            } finally {
                // The nested finally closes the input stream even if closing the output throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
