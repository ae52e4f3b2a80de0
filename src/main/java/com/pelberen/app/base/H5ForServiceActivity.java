/*
 * Shows a customer-service web page whose URL comes from the server, not from the Intent. initData
 * asks LoginViewModel for the link and loads it 100 ms later; the top-bar icon and the error
 * view's refresh fetch it again while no URL is known, and otherwise reload it. Links tapped in
 * the page never load in place: http and https links open in H5Activity. A long press on a link
 * opens a copy or open popup at the last touch point, and file inputs in the page go through the
 * system chooser, whose callback is held until onActivityResult.
 */
package com.pelberen.app.base;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.base.pop.ActionChoicePop;
import com.pelberen.app.databinding.ActivityH5Binding;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.util.AppUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.SoftHideKeyBoardUtil;
import com.pelberen.util.ToastUtil;

public class H5ForServiceActivity extends BaseActivity {
    private ActivityH5Binding binding;
    private LoginViewModel loginViewModel;
    /**
     * Starts empty; refreshServicePage uses this emptiness to choose between fetching the link and
     * reloading it.
     */
    private String mUrl = "";
    private String title;
    private boolean isError = false;
    private JSApi mJSApi;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        binding.topbar.setRightIvGone();
        binding.topbar.setOnRightIvClickListener(this::refreshServicePage);
        binding.topbar.setTitle(title);
        binding.wv.setHorizontalScrollbarOverlay(true);
        // 0 is a fully transparent colour, so the layout behind the WebView shows until the page
        // paints.
        binding.wv.setBackgroundColor(0);
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        // 禁用缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        actionChoicePop = new ActionChoicePop(this);
        // Choices are matched against the copy and open string resources; both act on nodeHrefUrl,
        // the link captured by the most recent long press.
        actionChoicePop.setOnItemClickListener(item -> {
            if (item.equals(getString(R.string.action_copy))) {
                copyLink(nodeHrefUrl);
            }
            else if (item.equals(getString(R.string.action_open))) {
                openLink(nodeHrefUrl);
            }
        });
        // Only links and image links open the popup; newlines are removed from the captured URL
        // and it is trimmed before use. Other targets fall through to the WebView.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult hr = binding.wv.getHitTestResult();
            if (hr.getType() == WebView.HitTestResult.ANCHOR_TYPE || hr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                nodeHrefUrl = hr.getExtra();
                if (nodeHrefUrl != null) {
                    nodeHrefUrl=nodeHrefUrl.replace("\n","").trim();
                }
                actionChoicePop.showAtLocation(v, Gravity.NO_GRAVITY, longPressPoint.x, longPressPoint.y);
                return true;
            }
            return false;
        });
        // The long-click callback has no coordinates, so down and up positions are recorded here
        // for the popup; returning false leaves the touch to the WebView.
        binding.wv.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                    || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                longPressPoint.x = (int) motionEvent.getX();
                longPressPoint.y = (int) motionEvent.getY();
            }
            return false;
        });
        // 监听网页加载
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });
        binding.loadingview.showLoading();
        binding.loadingview.setOnRefreshListener(this::refreshServicePage);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Requests focus 200 ms later, after the activity is laid out, so the page can take
        // keyboard input.
        new Handler().postDelayed(() -> binding.wv.requestFocus(), 200);
    }

    /**
     * Written by the touch listener and read by the long-click listener; it holds the last down or
     * up position.
     */
    private final Point longPressPoint = new Point(0, 0);
    private ActionChoicePop actionChoicePop;
    private String nodeHrefUrl;

    /**
     * Empty links are ignored, and any exception while using the clipboard is swallowed, so a
     * failed copy shows no toast.
     */
    private void copyLink(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("link", linkUrl);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(getString(R.string.link_copied));
        } catch (Exception e) {
        }
    }

    /**
     * Goes through H5Activity.startActivity, which ignores an empty link or "/".
     */
    private void openLink(String linkUrl) {
        H5Activity.startActivity(this, "", linkUrl);
    }

    private void refreshServicePage() {
        if (TextUtils.isEmpty(mUrl)) {
            initServiceUrl();
        } else {
            binding.wv.postDelayed(() -> binding.wv.loadUrl(mUrl), 100);
        }
    }

    @Override
    public void initData() {
        loginViewModel = new LoginViewModel();
        initServiceUrl();
    }

    /**
     * Success with a value stores the link and loads it 100 ms later. Success without a value
     * shows a blank page and no message, and a failure shows a blank page and toasts the server
     * message.
     */
    private void initServiceUrl() {
        loginViewModel.getServiceUrl().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                mUrl = result.getValue().getLink();
                binding.wv.postDelayed(() -> binding.wv.loadUrl(mUrl), 100);
            }
            else {
                binding.wv.loadUrl("about:blank");
                if (!result.isSuccess()) {
                    RDLog.heyJ(result.getMessage());
                    ToastUtil.show(result.getMessage());
                }
            }
        });
    }

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, H5ForServiceActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Both branches return true, so the service page never follows a link itself; any link that is
     * not http or https is ignored.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http") || url.startsWith("https")) {
                openLink(url);
                return true;
            }
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            isError = true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                if (binding != null) {
                    binding.loadingview.showError();
                }
                isError = false;
            }
            else {
                if (binding != null) {
                    binding.loadingview.showContent();
                }
            }
        }
    }

    /**
     * Set in onShowFileChooser and cleared once onActivityResult has answered it or the chooser
     * failed to launch.
     */
    private ValueCallback<Uri[]> uploadMessage;
    private static final int REQUEST_SELECT_FILE = 100;

    /**
     * Only a single data URI is returned; a cancel, missing data or null intent delivers null so
     * the page's file input is released. The result then goes on to super and JSApi.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result != null) {
                uploadMessage.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessage.onReceiveValue(null);
            }
            uploadMessage = null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        mJSApi.onActivityResult(requestCode,resultCode,intent);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after super.onDestroy, then the JSApi tick listener registered
        // in initView is removed.
        super.onDestroy();
        if (binding != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }
}
