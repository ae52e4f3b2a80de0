/*
 * Shows a URL in a WebView inside a fragment. newInstance stores the url in the arguments,
 * initView reads it back and configures the WebView, and the first-visible hook performs the load.
 * Asset URLs are read as HTML and passed to PrivacyUtils with the app and company names, while
 * other URLs load directly. Link taps on http(s) addresses leave the WebView for an external
 * ACTION_VIEW intent.
 */
package com.pelberen.app.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.pelberen.app.R
import com.pelberen.app.base.BaseFragment
import com.pelberen.app.databinding.FragmentPrivacyBinding
import com.pelberen.util.PrivacyUtils
import com.pelberen.util.RDLog

class PrivacyFragment : BaseFragment() {
    private var binding: FragmentPrivacyBinding? = null
    /**
     * Null until initView reads it from the arguments; onFragmentFirstVisible dereferences it with
     * !!, so a fragment made by newInstance(null) fails there.
     */
    private var url: String? = null
    override fun dataBinding(inflater: LayoutInflater, container: ViewGroup): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false)
        return binding!!
    }

    override fun initView() {
        // arguments!! throws when no arguments bundle was set, and newInstance always provides
        // one.
        url = arguments!!.getString("url")
        RDLog.heyJ(("url = " + this.url))
        initSetting()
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
        binding!!.wv.setWebViewClient(object : WebViewClient() {
            public override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true keeps every link out of this WebView; only http and https ones
                // are forwarded to an external app.
                val url = request!!.getUrl().toString()
                if (url.startsWith("http") || url.startsWith("https")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                return true
            }
        })
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Loading waits for the first-visible hook rather than initView, and clearCache(true) also
        // removes cached files on disk before the load.
        binding!!.wv.clearCache(true)
        loadReplacedHtmlFromAsset(binding!!.wv, url!!)
    }

    private fun loadReplacedHtmlFromAsset(webView: WebView, assetPath: String) {
        if (!assetPath.contains("file:///android_asset")) {
            webView.loadUrl(assetPath)
            return
        }

        // 加载 HTML 字符串
        val htmlContent: String =
            PrivacyUtils.loadHtmlFromAsset(
                requireContext(),
                assetPath.replace("file:///android_asset/", "")
            )

        // 解析动态变量
        val appFullName: String = getString(R.string.app_full_name)
        // Both names come from string resources and are passed with the HTML and the asset root
        // string to PrivacyUtils.loadReplacedHtml.
        val companyName: String = getString(R.string.company_name)
        PrivacyUtils.loadReplacedHtml(
            webView,
            "file:///android_asset/",
            htmlContent,
            appFullName,
            companyName
        )
    }

    override fun initData() {}

    companion object {
        @JvmStatic
        fun newInstance(url: String?): PrivacyFragment {
            val fragment = PrivacyFragment()
            val supply = Bundle()
            // The url may be null here; it is stored as is and only checked when the page loads.
            supply.putString("url", url)
            fragment.setArguments(supply)
            return fragment
        }
    }
}
