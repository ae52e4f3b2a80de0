/*
 * Hosts a DWebView test page for JSApi. It resets cookies, adds a token cookie when the user is
 * logged in, loads the page and forwards activity results and teardown to the bridge.
 */
package com.pelberen.api;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pelberen.app.R;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import wendu.dsbridge.DWebView;

public class TestDSBridgeActivity extends RxAppCompatActivity {
    DWebView mDWebView;
    private JSApi mJSApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 一个cookie，保证同步到webview内核中保存
        CookieSyncManager.createInstance(this);
        // Every cookie is cleared first, so a logged-out user keeps no token cookie from earlier.
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();
        if (AccountManager.isLogin()) {
            // Max-Age is 3600 * 24 * 7 = 604800 seconds, that is seven days.
            CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken()
                    + "; Domain=" + HostInfo.getSUFFIX()
                    + "; Path=/"
                    + "; Max-Age=" + 3600 * 24 * 7);
        }
        CookieSyncManager.getInstance().startSync();

        setContentView(R.layout.activity_test_dsbridge);

        mDWebView = findViewById(R.id.webView);

        String userAgent = mDWebView.getSettings().getUserAgentString();
        // A version token is appended to the existing user agent string instead of replacing it.
        mDWebView.getSettings().setUserAgentString(userAgent + " Profit/" + AppUtil.getVersionName(this));

        mJSApi = new JSApi(this, mDWebView);
        mDWebView.addJavascriptObject(mJSApi, null);
        // The random query value makes each load a distinct URL.
        mDWebView.loadUrl("https://www" + HostInfo.getSUFFIX() + "/test.html?" + Math.random());

        mJSApi.registerTickListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, pending login, register and share handlers would never
        // complete.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops quotation pushes to the web view of a destroyed activity.
        mJSApi.unregisterTickListener();
    }
}
