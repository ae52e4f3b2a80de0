// Stand-in for the Baidu OCR UI module's CameraActivity (camera, not served here): "takes" the picture
// a host put in with setPicture, writing it to the extra "outputFilePath", and returns RESULT_OK;
// with no picture set it returns RESULT_CANCELED, as when the user backs out.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {

    private static File sPicture;

    /**
     * The picture the next camera session returns, or null for none.
     */
    public static void setPicture(File picture) {
        sPicture = picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra("outputFilePath");
        int result = RESULT_CANCELED;
        if (sPicture != null && outputFilePath != null) {
            try {
                Files.copy(sPicture.toPath(), new File(outputFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                result = RESULT_OK;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(result);
        finish();
    }
}
