// Stand-in for the Baidu OCR SDK's AccessToken (cloud OCR, not served here): a token and when it
// expires.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;
    private final long expiresAt;

    /**
     * @param expiresIn seconds from now
     */
    public AccessToken(String accessToken, long expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
