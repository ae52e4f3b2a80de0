/*
 * Hosts a web page in a WebView for the URL and title passed in the launching Intent, and sends
 * certain in-page links to native screens instead of loading them. before reads the extras.
 * initView wipes the WebView cookies and seeds them with the stored login token, wires the top
 * bar's text and share buttons, registers the JSApi bridge, and loads the page with the token also
 * sent as a request header. onResume seeds the same cookies again. MyWebClient decides what each
 * tapped link does and switches the loading view between error and content. Share results return
 * through onActivityResult, where one request code triggers the extra-attendance reward call and
 * reloads the page.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityH5Binding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.ShareSucDialog;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ShareUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class H5Activity extends BaseActivity {
    private ActivityH5Binding binding;
    private String mUrl;
    private String title;
    private String rightText;
    /**
     * Set by onReceivedError, then read and cleared in onPageFinished, so a failed load shows the
     * error view once and the next load starts clean.
     */
    private boolean isError = false;
    /**
     * True only for instances started by startActivityForHelpCenter; then the page's own title
     * replaces the top-bar title, and links on known hosts open in a new help-center instance
     * instead of in place.
     */
    private boolean isHelpCenter;
    private MineViewModel mineViewModel;
    /**
     * Filled asynchronously from the local user store, and only when logged in; while it is null,
     * share links are built without the u user-id parameter.
     */
    private UserInfo mUserInfo;
    /**
     * Created in initView, where its tick listener is registered; onDestroy unregisters it, and
     * onActivityResult forwards every result to it.
     */
    private JSApi mJSApi;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_h5);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // initView calls mUrl.contains with no null check, so the activity needs a url extra; the
        // launchers below only start it with a non-empty url other than "/".
        mUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        rightText = getIntent().getStringExtra("rightText");
        isHelpCenter = getIntent().getBooleanExtra("isHelpCenter", false);
    }

    @Override
    public void initView() {
        mineViewModel = new MineViewModel();
        progressUtil.setCancelable(true);

        // Both cookie stores are cleared before seeding, so tokens or a nickname left from an
        // earlier account are not sent with this page; the null callbacks mean the removal is not
        // awaited.
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().removeAllCookies(null);

        if (AccountManager.isLogin()) {
            // Max-Age 604800 seconds is 7 × 24 × 3600, so the token cookie lasts seven days,
            // scoped to the suffix domain and path /.
            CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "X-IDENTIFY-TOKEN="+ PreferenceUtil.getUserToken()
                    + "; Domain="+HostInfo.getSUFFIX() + "; Path=/; Max-Age=604800");
            // app_token and app_nickname are only set once the local user lookup emits, which may
            // be after the page has started loading; bindToLifecycle drops the callback once the
            // activity is gone.
            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(mUserInfo -> {
                this.mUserInfo = mUserInfo;
                CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "app_token=" + mUserInfo.getUserToken());
                CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "app_nickname=" + mUserInfo.getNickname());
            });
        }
        binding.topbar.setTitle(title);
        if (!TextUtils.isEmpty(rightText)) {
            binding.topbar.setRightTvText(rightText);
        }
        if (!ShareUtil.canShare()) {
            binding.topbar.setRightIvGone();
        }
        binding.topbar.setOnRightTvClickListener(() -> {
            // Only the reward label opens anything, and logged-out users are sent to login first;
            // a tap on any other right text does nothing.
            if (!TextUtils.isEmpty(rightText) && rightText.equals("我的奖励")) {
                if (!AccountManager.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                H5Activity.startActivity(this, "我的奖励", HostInfo.getHost("WEB") + "/app/reward.html");
            }
        });
        binding.topbar.setOnRightIvClickListener(() -> {
            if (mUserInfo != null) {
                // Once user info has loaded, the shared link carries the user id as a u query
                // parameter, for example mUrl + "?u=42"; otherwise the plain page URL is shared.
                ShareUtil.shareArticle(this, title, "", mUrl + "?u="+mUserInfo.getUserId(), ShareUtil.REQ_SHARE_NONE);
            }
            else {
                ShareUtil.shareArticle(this, title, "", mUrl, ShareUtil.REQ_SHARE_NONE);
            }
        });
        // A URL containing invit2 never shows the share icon; any other URL shows it only when
        // ShareUtil.canShare reports true.
        if (mUrl.contains("invit2")) {
            binding.topbar.setRightIvGone();
        }
        else {
            if (!ShareUtil.canShare()) {
                binding.topbar.setRightIvGone();
            }
        }
        binding.wv.setHorizontalScrollbarOverlay(true);
        WebSettings webSettings = binding.wv.getSettings();
        webSettings.setTextZoom(100);
        // Adds " Profit/" plus the app's version name to the default user agent, so the page can
        // detect that it runs in the app and which version.
        binding.wv.getSettings().setUserAgentString(webSettings.getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        // Exposes the JSApi object to page scripts, registered with a null namespace.
        binding.wv.addJavascriptObject(mJSApi, null);
        // 监听网页加载
        binding.wv.setWebViewClient(new MyWebClient());
        // The loading state stays until MyWebClient.onPageFinished switches to content or error,
        // or until a refresh reloads the page.
        binding.loadingview.showLoading();
        if (isHelpCenter) {
            // Help-center pages take their title from the loaded document, and empty titles are
            // ignored so the launch title stays. The stored title is also what the share button
            // uses.
            binding.wv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (binding != null && !TextUtils.isEmpty(title)) {
                        H5Activity.this.title = title;
                        binding.topbar.setTitle(title);
                    }
                }
            });
        }
        Map<String, String> extraHeaders = new HashMap<>();
        // The token goes out both as this header on the first request and as the cookie seeded
        // above.
        extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
        binding.wv.loadUrl(mUrl, extraHeaders); //加载数据
        // A long press on an image or image link opens a preview of the image URL. Returning false
        // for other targets leaves them to the WebView's default handling.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult hr = binding.wv.getHitTestResult();
            if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE || hr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                PhotoPreviewActivity.startActivity(this, hr.getExtra());
                return true;
            }
            return false;
        });
        // The error view's refresh reloads the launch URL and reads the token again, so a login
        // completed since the first load is included.
        binding.loadingview.setOnRefreshListener(() -> {
            Map<String, String> extraHeaders1 = new HashMap<>();
            extraHeaders1.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            binding.wv.loadUrl(mUrl, extraHeaders1);
        });
    }

    /**
     * Every launcher in this class ignores an empty url and the bare path "/".
     */
    public static void startActivity(Context context, String title, String url) {
        if (!TextUtils.isEmpty(url) && !url.equals("/")){
            RDLog.heyJ("url = "+url);
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }
    }

    public static void startActivityForPush(Context context, String title, String url) {
        if (!TextUtils.isEmpty(url) && !url.equals("/")){
            Intent intent = new Intent(context, H5Activity.class);
            // NEW_TASK lets this start from a non-Activity context, such as a push handler.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            context.startActivity(intent);
        }
    }

    /**
     * Same as the three-argument launcher, but also sets the top bar's right text, which the click
     * handler compares with the reward label.
     */
    public static void startActivity(Context context, String title, String url, String rightText) {
        if (!TextUtils.isEmpty(url) && !url.equals("/")){
            RDLog.heyJ("url= "+url);
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            intent.putExtra("rightText",rightText);
            context.startActivity(intent);
        }
    }

    public static void startActivityForHelpCenter(Context context, String title, String url) {
        if (!TextUtils.isEmpty(url) && !url.equals("/")){
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",title);
            intent.putExtra("isHelpCenter", true);
            context.startActivity(intent);
        }
    }

    /**
     * The WebView is destroyed after super.onDestroy, and the JSApi tick listener registered in
     * initView is then removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }

    @Override
    public void initData() {}

    /**
     * Seeds the cookies again when returning, so a login finished in a screen opened from here
     * reaches later requests; the current page is not reloaded. It also closes any progress dialog
     * still showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AccountManager.isLogin()) {
            CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "X-IDENTIFY-TOKEN="+ PreferenceUtil.getUserToken()
                    + "; Domain="+HostInfo.getSUFFIX() + "; Path=/; Max-Age=604800");
            mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(mUserInfo -> {
                this.mUserInfo = mUserInfo;
                CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "app_token=" + mUserInfo.getUserToken());
                CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "app_nickname=" + mUserInfo.getNickname());
            });
        }
        progressUtil.closeProgress();
    }

    /**
     * Checks run in order and the first match wins; every branch returns true, so the WebView
     * never follows a link itself, and pages that stay in place are loaded explicitly with
     * view.loadUrl.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("/app/score/share?share_url")) {
                try {
                    RDLog.heyJ("url="+url);
                    String urlNew = URLDecoder.decode(url.split("share_url=")[1], "utf-8");
                    String shareUrl = (urlNew.split("&share_title=")[0]) + "?u=" + mUserInfo.getUserId();
                    String shareTitleAndDesc = urlNew.split("&share_title=")[1];
                    String shareTitle = shareTitleAndDesc.split("&share_desc=")[0];
                    String shareDesc = shareTitleAndDesc.split("&share_desc=")[1];
                    // Request code 202402 is matched in onActivityResult, which then runs
                    // onSharedSuccess.
                    ShareUtil.shareArticle(H5Activity.this, shareTitle,shareDesc,shareUrl, 202402);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Deposit links never load in the page: logged-out users get login, and others are
            // handed to AccountManager.toChurujin with argument 2.
            if (url.contains(HostInfo.getHost("WEB") + "/app/deposit")) {
                if (!AccountManager.isLogin()) {
                    H5Activity.this.startActivity(LoginActivity.class);
                    return true;
                }
                AccountManager.getInstance().toChurujin(H5Activity.this, 2);
                return true;
            }
            // 如果是qq的scheme，判断用户手机上是否安装了qq，如果安装了则拉起qq处理，如果没有安装，则不处理。
            if (url.startsWith("mqqwpa")) {
                if (AppUtil.isQQClientAvailable(H5Activity.this)) {
                    //跳转到打开QQ
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            // Handled like the QQ scheme above: Alipay is launched only if it is installed, and
            // the link is consumed either way.
            if (url.startsWith("alipays")) {
                if (AppUtil.isAliPayAvailable(H5Activity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            // Register and login links both close this screen; only a logged-out user is sent to
            // the matching native screen first.
            if (url.contains(HostInfo.getSUFFIX() + "/register")) {
                if (!AccountManager.isLogin()) {
                    H5Activity.this.startActivity(OpenPanActivity.class);
                }
                H5Activity.this.finish();
                return true;
            }
            if (url.contains(HostInfo.getSUFFIX() + "/login")) {
                if (!AccountManager.isLogin()) {
                    H5Activity.this.startActivity(LoginActivity.class);
                }
                H5Activity.this.finish();
                return true;
            }
            // Any URL containing Invitation is replaced by a native share of the fixed invitation
            // page, with ?u=<id> appended when user info is known.
            if (url.contains("Invitation")) {
                if (!AccountManager.isLogin()) {
                    H5Activity.this.startActivity(LoginActivity.class);
                    return true;
                }
                ActivityManager.canOpen = false;
                String shareUrl = HostInfo.getHost("WEB") + "/app/Invitation";
                if (mUserInfo != null) {
                    shareUrl += "?u="+ mUserInfo.getUserId();
                }
                ShareUtil.shareArticle(H5Activity.this, "友福同享，财运亨通","高达120%赠金，助力汇市掘金", shareUrl, ShareUtil.REQ_SHARE_NONE);
                return true;
            }
            // Only an exact match on the reward URL opens it in a new H5Activity with the reward
            // title; logged-out users get login instead.
            if (url.equals(HostInfo.getHost("WEB") + "/app/reward.html")) {
                if (!AccountManager.isLogin()) {
                    H5Activity.this.startActivity(LoginActivity.class);
                    return true;
                }
                H5Activity.startActivity(H5Activity.this, "我的奖励", url);
                return true;
            }
            // Analyze links reopen as a help-center instance and close this one, while ?ad links
            // open one on top and keep this screen.
            if (url.contains(HostInfo.getHost("WEB") + "/app/analyze")) {
                H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                H5Activity.this.finish();
                return true;
            }
            if (url.contains("?ad")) {
                H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                return true;
            }
            // Both prefixes are checked, but startsWith("http") already matches https URLs.
            if (url.startsWith("http") || url.startsWith("https")) {
                // A host that neither equals the launch URL's host nor ends with the configured
                // suffix is opened by whatever external app handles ACTION_VIEW.
                if (!isTrustedHost(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (isHelpCenter) {
                    H5Activity.startActivityForHelpCenter(H5Activity.this, "", url);
                }
                else {
                    view.loadUrl(url);
                }
                return true;
            }
            // Any other scheme not matched above is consumed and ignored.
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

    private boolean isTrustedHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(mUrl).getHost()) || host.endsWith(HostInfo.getSUFFIX()));
    }

    /**
     * Calls addExtraAttend once a share returns; a failed result does nothing. On success it shows
     * the awarded points, with the value cast to int, and reloads the launch URL with a fresh
     * token header when the dialog closes, so the page can show the new total.
     */
    private void onSharedSuccess() {
        RDLog.heyJ("onSharedSuccess");
        mineViewModel.addExtraAttend().compose(bindToLifecycle()).subscribe(result -> {
            RDLog.heyJ("result");
            if (result.isSuccess()) {
                RDLog.heyJ("result.isSuccess");
                ShareSucDialog dialog = new ShareSucDialog(this);
                dialog.setPoint((int) result.getValue());
                dialog.setOnDismissListener(dialog1 -> {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
                    binding.wv.loadUrl(mUrl, extraHeaders);
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // JSApi sees every result first, including the share request codes handled below.
        mJSApi.onActivityResult(requestCode,resultCode,data);
        RDLog.heyJ("resultCode=" + resultCode + ", requestCode="+requestCode);
        // 202402 is the request code passed by the share-link branch in shouldOverrideUrlLoading;
        // 20240219 is only logged.
        if (requestCode == 202402) {
            RDLog.heyJ("REQ_SHARE_BACK");
            onSharedSuccess();
        }
        else if (requestCode == 20240219) {
            RDLog.heyJ("REQ_SHARE_JingCai");
        }
    }

}
