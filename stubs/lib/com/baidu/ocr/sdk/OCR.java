// Stand-in for the Baidu OCR SDK's OCR (cloud OCR, not served here): holds the access token; token and
// licence calls are answered locally, without a network call.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;

import java.util.UUID;

public class OCR {

    private static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 60 * 60;

    private static volatile OCR instance;

    private final String license = UUID.randomUUID().toString();
    private AccessToken accessToken;

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) {
                    instance = new OCR();
                }
            }
        }
        return instance;
    }

    public synchronized AccessToken getAccessToken() {
        return accessToken;
    }

    public synchronized void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Hands the listener a fresh local token at once; the caller stores it with setAccessToken.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken(UUID.randomUUID().toString().replace("-", ""), TOKEN_LIFETIME_SECONDS));
    }

    public String getLicense() {
        return license;
    }
}
