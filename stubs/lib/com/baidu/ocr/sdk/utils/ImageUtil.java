// Stand-in for the Baidu OCR SDK's ImageUtil (cloud OCR, not served here): fits an image into a
// maximum width and height, writing a JPEG. An image that already fits is copied unchanged.
package com.baidu.ocr.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImageUtil {

    private static final int DEFAULT_QUALITY = 80;

    public static void resize(String inputPath, String outputPath, int dstWidth, int dstHeight) {
        resize(inputPath, outputPath, dstWidth, dstHeight, DEFAULT_QUALITY);
    }

    public static void resize(String inputPath, String outputPath, int dstWidth, int dstHeight, int quality) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inputPath, options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0) {
                return;
            }
            if (width <= dstWidth && height <= dstHeight) {
                Files.copy(new File(inputPath).toPath(), new File(outputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                return;
            }
            int sampleSize = 1;
            while (width / (sampleSize * 2) >= dstWidth && height / (sampleSize * 2) >= dstHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap decoded = BitmapFactory.decodeFile(inputPath, options);
            if (decoded == null) {
                return;
            }
            float scale = Math.min((float) dstWidth / decoded.getWidth(), (float) dstHeight / decoded.getHeight());
            Bitmap scaled = scale < 1f
                    ? Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                    Math.max(1, Math.round(decoded.getHeight() * scale)), true)
                    : decoded;
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
