/*
 * Shows a news, announcement or strategy article in a WebView. before() builds the page URL from
 * the intent's "type" and "id" extras, so it must run before initView(), which sets up the WebView
 * and loads that URL with the user token header. initData() fetches article metadata only for
 * announcements. The title and description used for sharing come from that fetched NewDetail when
 * present, or else from scripts injected after each page load that call back through java_obj.
 * MyWebClient intercepts navigations and routes product, share, analysis and strategy links to
 * native screens or reloads.
 */
package com.pelberen.app.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.ActivityNewsDetailBinding;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.NewDetail;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends BaseActivity {

    private String id;
    /**
     * Replaced in before() on every branch, so this initial value is never loaded.
     */
    private String mUrl = HostInfo.getHost("NEW_DETAIL");
    private String mDescription;
    private String mTitle;
    private final String shareUrl = HostInfo.getHost("NEW_DETAIL_SHARE");
    private int type = 0;
    private JSApi mJSApi;
    private NewsDataViewModel viewModel;
    private ActivityNewsDetailBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // Type 1 uses the announcement host and type 2 the strategy host. Any other value,
        // including a missing extra (default 0), uses the news host. The id is appended as is, so
        // a missing id appends "null".
        if (type == 1) {
            mUrl = HostInfo.getHost("ANNOUNCEMENT_DETAIL_URL") + id;
        } else if (type == 2) {
            mUrl = HostInfo.getHost("STRATEGY_DETAIL") + id;
        } else {
            mUrl = HostInfo.getHost("NEW_DETAIL") + id;
        }
    }

    /**
     * Delegates to the strategy starter, so pages opened this way get type 2.
     */
    public static void startActivity(Context context, String id) {
        startActivityForStrategy(context, id);
    }

    public static void startActivityForAnnouncement(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startActivityForStrategy(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * Same as startActivityForAnnouncement, but FLAG_ACTIVITY_NEW_TASK allows starting from a
     * Context that is not an Activity.
     */
    public static void startActivityForAnnouncementPush(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }



    @Override
    public void initView() {
        progressUtil.setCancelable(true);
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(this));

        // The tick listener registered here is unregistered in onDestroy, and onActivityResult
        // forwards results to this JSApi.
        mJSApi = new JSApi(this, binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);


        // Exposed to page scripts as window.java_obj; the scripts injected in onPageFinished call
        // back into it.
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading view switches to content once progress reaches 10, without waiting
                // for the full load.
                if (newProgress >= 10) {
                    if (binding != null) {
                        binding.loadingview.showContent();
                    }
                }
            }
        });
        // The token header goes only with this first load and with the clfx reload below.
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
        binding.wv.loadUrl(mUrl, requestHeaders);
        if (!ShareUtil.canShare()) {
            binding.topbar.setRightIvGone();
        }
        // Prefers the fetched NewDetail's title and description, else keeps the values the page
        // script reported. The link is shareUrl + id + ".html?action=share".
        binding.topbar.setOnRightIvClickListener(() -> {
            if (newsDetail != null) {
                mDescription = newsDetail.getDescription();
                mTitle = newsDetail.getTitle();
            }
            ActivityManager.canOpen = false;
            RDLog.heyJ("分享");
            ShareUtil.shareArticle(this, mTitle, mDescription, (shareUrl + id + ".html?action=share"), ShareUtil.REQ_SHARE_NONE);
        });
        // Reloads the current mUrl; for announcements it also re-fetches the metadata.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.wv.loadUrl(mUrl);
            if (type == 1) {
                getNewDetail();
            }
        });

        //获取图片地址
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                PhotoPreviewActivity.startActivity(this, result.getExtra());
                return true;
            }
            return false;
        });
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (s.contains("h5" + HostInfo.getSUFFIX() + "/app/product")) {
                try {
                    // The product id is the last path segment: ".../app/product/123" gives "123".
                    // A failure is swallowed, but the URL is still consumed.
                    String[] strs = s.split("/");
                    String productId = strs[strs.length - 1];
                    QuotationDetailActivity.startActivity(NewsDetailActivity.this, productId);

                } catch (Exception e) {

                }
                return true;
            }
            if (s.contains("app/share")) {
                if (newsDetail != null) {
                    mDescription = newsDetail.getDescription();
                    mTitle = newsDetail.getTitle();
                }
                try {
                    // Uses the text between the first and second '='. For example,
                    // "...share?id=42&channel=x" splits into ["...share?id", "42&channel", "x"],
                    // so "42" is used and the link ends "42.html?action=share". With no '=', the
                    // index error is caught and printed.
                    String[] strings = s.split("=");
                    String shareUrl = HostInfo.getHost("NEW_DETAIL_SHARE") + strings[1].replace("&channel", "") + ".html?action=share";
                    ShareUtil.shareArticle(NewsDetailActivity.this, mTitle, mDescription, shareUrl, ShareUtil.REQ_SHARE_NONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Analysis links open in H5Activity and this screen finishes. Links containing "?ad"
            // below open there too, but this screen stays.
            if (s.contains(HostInfo.getHost("WEB") + "/app/analyze")) {
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", s);
                finish();
                return true;
            }
            if (s.contains("?ad")) {
                H5Activity.startActivityForHelpCenter(NewsDetailActivity.this, "", s);
                return true;
            }
            // Navigations to the root path or the bare WEB host are consumed and nothing is
            // loaded.
            if (s.equals("/") || s.equals(HostInfo.getHost("WEB"))) {
                return true;
            }
            if (s.contains(HostInfo.getHost("WEB") + "/app/clfx")) {
                try {
                    // "…/app/clfx/88.html" gives "88.html", then splitting on the literal dot
                    // gives "88". Both id and mUrl are replaced, so later shares and refreshes use
                    // the new strategy.
                    String[] strs= s.split("clfx/");
                    id= strs[1].split("\\.")[0];
                    mUrl=HostInfo.getHost("STRATEGY_DETAIL")+id ;
                    Map<String, String> requestHeaders = new HashMap<>();
                    requestHeaders.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
                    binding.wv.loadUrl(mUrl,requestHeaders);
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else
                webView.loadUrl(s);
            return true;


        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // The binding check guards against callbacks that arrive without a layout.
            if (binding != null) {
                binding.loadingview.showError();
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，安卓调用js中的函数
            view.loadUrl("javascript:window.java_obj.getSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

            view.loadUrl("javascript:window.java_obj.showDescription(document." +
                    "querySelector('meta[name=\"Description\"]').getAttribute('content'));");
            view.loadUrl("javascript:window.java_obj.showTitle(document." +
                    "querySelector(\".analysis-title h2\").innerHTML);");

            super.onPageFinished(view, url);
        }
    }

    /**
     * WebView calls these methods on a background thread, so showTitle posts the topbar update
     * through runOnUiThread. An empty title leaves the topbar unchanged.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showDescription(String json) {
            mDescription = json;
        }

        @JavascriptInterface
        public void showTitle(String json) {
            mTitle = json;
            if (!TextUtils.isEmpty(mTitle)) {
                runOnUiThread(() -> binding.topbar.setTitle(mTitle));
            }
        }

        @JavascriptInterface
        public void getSource(String html) {

        }
    }

    @Override
    public void initData() {
        // getNewDetail depends on this view model, so a refresh that fetches metadata relies on
        // initData having run.
        viewModel = new NewsDataViewModel();
        if (type == 1) {
            getNewDetail();
        }
    }

    private NewDetail newsDetail;

    private void getNewDetail() {
        // Bound to the activity lifecycle. On success with a value, it stores the detail for
        // sharing, sets the title and logs an analytics event with the id, title and current URL.
        viewModel.getNewDetail(id).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                newsDetail = result.getValue();
                if (newsDetail != null) {
                    binding.topbar.setTitle(newsDetail.getTitle());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", id);
                    params.put("title", newsDetail.getTitle());
                    params.put("url", mUrl);
                    MobclickAgentUtil.onEvent(this, "10012", params);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mJSApi is assigned in initView, so results are forwarded to the bridge created there.
        mJSApi.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes any progress dialog each time the screen resumes.
        progressUtil.closeProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView, then removes the tick listener registered in initView.
        if (binding != null)
            binding.wv.destroy();
        mJSApi.unregisterTickListener();
    }


}
