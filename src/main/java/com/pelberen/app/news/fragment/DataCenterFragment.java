/*
 * Hosts a web page in a WebView that has a JavaScript bridge object. initView wires up the bridge,
 * the clients, retry and long-press handling; the page loads only when the fragment first becomes
 * visible; and any navigation the page attempts is sent to native screens instead. The binding and
 * mJSApi fields are shared by these callbacks and are torn down in onDestroyView, so callbacks
 * that can arrive after teardown check binding for null.
 */
package com.pelberen.app.news.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.FragmentDataCenterBinding;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.AppUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class DataCenterFragment extends BaseFragment{
    private FragmentDataCenterBinding binding;
    private JSApi mJSApi;

    /**
     * The address is computed once per fragment instance, from the host registered under "WEB" at
     * the time the fragment is constructed.
     */
    private final String url = HostInfo.getHost("WEB")+"/app/ctfc.html";

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_data_center,container,false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        // The bridge is detached and its tick listener unregistered before the WebView is stopped
        // and destroyed. binding is set to null last, and the null checks in the web callbacks
        // depend on that.
        binding.wv.removeJavascriptObject(null);
        mJSApi.unregisterTickListener();
        mJSApi = null;
        binding.wv.stopLoading();
        binding.wv.destroy();
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        // The user agent becomes "Profit/" followed by the app's version name, replacing the
        // WebView default.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(requireContext()));
        // The bridge must exist before the first loadUrl in onFragmentFirstVisible.
        // onActivityResult and onDestroyView use mJSApi without a null check, so they assume
        // initView has already run.
        mJSApi = new JSApi(getActivity(), binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);
        binding.wv.setWebViewClient(new DataCenterFragment.MyWebClient());
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Content shows as soon as progress reaches 10, not when loading finishes.
                // The null check covers callbacks after onDestroyView.
                if (newProgress >= 10 && binding!=null) {
                    binding.loadingview.showContent();
                }
            }
        });
        // A retry reloads the page with the X-IDENTIFY-TOKEN header sent on the first load.
        binding.loadingview.setOnRefreshListener(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
            binding.wv.loadUrl(url, map);
        });
        // A long press on an image, plain or inside a link, opens a preview of the image URL and
        // consumes the event. Any other target returns false, so the WebView's default long-press
        // handling goes ahead.
        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult hitTestResult = binding.wv.getHitTestResult();
            switch (hitTestResult.getType()) {
                case WebView.HitTestResult.IMAGE_TYPE: // 图片
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 带有链接的图片类型
                    final String url1 = hitTestResult.getExtra(); // 获取图片的url
                    PhotoPreviewActivity.startActivity(getActivity(), url1);
                    return true;
                default:
                    return false;
            }
        });
        MobclickAgentUtil.onEvent(getActivity(),"40011");
    }

    @Override
    public void initData() {

    }

    /**
     * Every navigation the page attempts returns true, so the WebView itself never leaves the
     * data-center page. URLs containing "make_order" open the quote detail screen; all other URLs
     * open in a new H5Activity titled 数据中心.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url1) {
            if(url1.contains("make_order")){
                try {
                    // Only the text between the first and second '=' is kept. For example,
                    // "...make_order?code=X&y=2" splits into "...?code", "X&y" and "2", so "X&y"
                    // is passed on. A URL with no '=' throws ArrayIndexOutOfBoundsException, which
                    // is swallowed, and nothing opens.
                    String split = url1.split("=")[1];
                    QuotationDetailActivity.startActivity(getActivity(),split);
                }catch (Exception ignored){ }
            }else {
                H5Activity.startActivity(getActivity(),"数据中心",url1);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // binding is null after onDestroyView, so load errors reported after teardown are
            // ignored.
            if (binding!=null){
                binding.loadingview.showError();
            }
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load sends the stored user token in the X-IDENTIFY-TOKEN header, which is the
        // same header the retry path rebuilds.
        Map<String, String> map = new HashMap<>();
        map.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
        binding.wv.loadUrl(url,map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the bridge after the base class has handled them.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }
}
