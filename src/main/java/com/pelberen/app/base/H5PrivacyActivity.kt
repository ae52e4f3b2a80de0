/*
 * Shows a titled page in a WebView. A caller goes through startActivity, which passes the url and
 * title as intent extras; before() reads them, and initView() configures the WebView and starts
 * the first load. Asset URLs are read as HTML and handed to PrivacyUtils with the app and company
 * names, while any other URL is loaded directly. MyWebClient sends http(s) link taps to an
 * external ACTION_VIEW intent. It also drives the loading view: onReceivedError sets the shared
 * isError flag, and onPageFinished turns that flag into the error or content state.
 */
package com.pelberen.app.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.pelberen.app.R
import com.pelberen.app.databinding.ActivityH5PrivacyBinding
import com.pelberen.util.PrivacyUtils
import com.pelberen.util.RDLog

/**
 * 这是一个WebView显示H5界面的Activity
 */
class H5PrivacyActivity : BaseActivity() {
    private var title: String? = null
    private var mUrl: String? = null
    private var binding: ActivityH5PrivacyBinding? = null
    /**
     * Set by onReceivedError and consumed by onPageFinished, which clears it after showing the
     * error so that a successful refresh ends in the content state.
     */
    private var isError = false
    override fun dataBinding() {
        binding = DataBindingUtil.setContentView<ActivityH5PrivacyBinding>(
            this,
            R.layout.activity_h5_privacy
        )
    }

    override fun before(savedInstanceState: Bundle?) {
        // initView() later dereferences mUrl with !!, so a missing url extra throws there.
        mUrl = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
    }

    override fun initData() {}

    override fun initView() {
        progressUtil.setCancelable(true)
        binding!!.topbar.setTitle(title)
        initSetting()
        // The loading state stays until MyWebClient.onPageFinished switches the view to error or
        // content; the refresh listener below repeats the same load.
        binding!!.loadingview.showLoading()

        binding!!.wv.clearCache(true)
        loadReplacedHtmlFromAsset(binding!!.wv, mUrl!!)

        binding!!.loadingview.setOnRefreshListener {
            loadReplacedHtmlFromAsset(binding!!.wv, mUrl!!)
        }
    }

    private fun initSetting() {
        val webSettings: WebSettings = binding!!.wv.getSettings()
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setUseWideViewPort(true)

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0)
        }
        binding!!.wv.setWebViewClient(MyWebClient())
    }

    private fun loadReplacedHtmlFromAsset(webView: WebView, assetPath: String) {
        // Only asset URLs are rewritten; an https address, for example, is handed to loadUrl
        // unchanged.
        if (!assetPath.contains("file:///android_asset")) {
            webView.loadUrl(assetPath)
            return
        }

        // 加载 HTML 字符串
        val htmlContent: String =
            PrivacyUtils.loadHtmlFromAsset(this, assetPath.replace("file:///android_asset/", ""))

        // 解析动态变量
        val appFullName: String = getString(R.string.app_full_name)
        val companyName: String = getString(R.string.company_name)
        PrivacyUtils.loadReplacedHtml(
            webView,
            "file:///android_asset/",
            htmlContent,
            appFullName,
            companyName
        )
    }

    inner class MyWebClient : WebViewClient() {
        public override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true keeps the WebView from following any link itself; http and https
            // links open in an external app and every other scheme is ignored.
            val url = request!!.getUrl().toString()
            if (url.startsWith("http") || url.startsWith("https")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            return true
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            RDLog.heyJ(("error= " + error!!.errorCode + ", " + error.description + ", " + request!!.url))
            // Only records the failure; the loading view is switched in onPageFinished.
            isError = true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (isError) {
                if (binding != null) {
                    binding!!.loadingview.showError()
                }
                isError = false
            } else {
                if (binding != null) {
                    binding!!.loadingview.showContent()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            // The null check covers a binding that was never set; otherwise the WebView is
            // destroyed after super.onDestroy().
            binding!!.wv.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        progressUtil.closeProgress()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, title: String?, url: String) {
            // Empty urls and a bare "/" are rejected, so no activity starts for them.
            if (TextUtils.isEmpty(url)) return
            if ("/" == url) return
            RDLog.heyJ("url = " + url)
            val intent = Intent(context, H5PrivacyActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
