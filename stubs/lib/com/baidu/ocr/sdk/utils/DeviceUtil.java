// Stand-in for the Baidu OCR SDK's DeviceUtil (cloud OCR, not served here): the device id sent with
// each request (the Android id).
package com.baidu.ocr.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
