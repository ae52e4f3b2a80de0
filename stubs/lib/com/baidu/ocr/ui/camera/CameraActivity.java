// Stand-in for the Baidu OCR UI module's CameraActivity (camera, not served here): there is no camera,
// so it returns RESULT_CANCELED at once, as when the user backs out.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
