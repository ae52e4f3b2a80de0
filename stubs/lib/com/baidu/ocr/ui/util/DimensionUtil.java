// Stand-in for the Baidu OCR UI module's DimensionUtil (not served here): dp to px with the screen's
// density.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
