/*
 * Shows a web page passed by intent in a WebView with a JavaScript bridge, sending the login token
 * as a cookie. startActivity puts url and title into extras and before reads them back. initView
 * clears cookies, writes token cookies when logged in, flushes, then wires up the bridge, the
 * client and the refresh and long-press handlers. MyWebClient keeps http links in the view, hands
 * QQ and Alipay schemes to those apps when installed, ignores other schemes and blanks requests
 * matching one host string. Long-pressing an image decodes a barcode in it and opens an Alipay
 * link or loads an http one.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityDepositBinding;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.uuzuche.lib_zxing.camera.BitmapLuminanceSource;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.Hashtable;
import java.util.Vector;

public class DepositWithdrawActivity extends BaseActivity {

    private ActivityDepositBinding binding;
    private String url;
    private String title;

    private JSApi mJSApi;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // When started through startActivity below, url is non-empty and not "/"; title may still
        // be null.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initView() {
        // Session and persistent cookies are both cleared first, so a token from an earlier
        // session does not remain once the user is logged out.
        CookieManager.getInstance().removeSessionCookies(null);

        //1.注销全部的cookie
        CookieManager.getInstance().removeAllCookies(null);

        //2.已登录时为指定域名写入token cookie
        if(AccountManager.isLogin()){
            // The token cookie lasts 604800 seconds, which is 7 days, and covers the whole domain
            // through Domain and Path=/.
            CookieManager.getInstance().setCookie(HostInfo.getSUFFIX(), "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken()
                    + "; Domain=" + HostInfo.getSUFFIX() + "; Path=/; Max-Age=604800");

            CookieManager.getInstance().setCookie(".fx-broker.example", "X-IDENTIFY-TOKEN=" + PreferenceUtil.getUserToken()
                    + "; Domain=" + ".fx-broker.example" + "; Path=/; Max-Age=604800");
        }

        // Writes the cookie changes to storage before the page starts loading.
        CookieManager.getInstance().flush();
        binding.topbar.setTitle(title);
        binding.wv.setHorizontalScrollbarOverlay(true);

        // Appends " Profit/" and the version name to the default user agent, letting pages see the
        // app version.
        binding.wv.getSettings().setUserAgentString(binding.wv.getSettings().getUserAgentString() + " Profit/" + AppUtil.getVersionName(this));
        mJSApi = new JSApi(this, binding.wv);
        // The tick listener registered here is unregistered in onDestroy.
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);

        binding.wv.setWebViewClient(new MyWebClient());
        binding.wv.loadUrl(url);
        binding.loadingview.showContent();
        // Refreshing from the error view reloads the same url from the intent.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.wv.loadUrl(url);
        });

        binding.wv.setOnLongClickListener(v -> {
            WebView.HitTestResult hitTestResult = binding.wv.getHitTestResult();
            // Only image hits are handled: returning true consumes the long press, false leaves it
            // to the default handling.
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 获取图片的路径
                final String url = hitTestResult.getExtra();
                // This local url shadows the field and holds the image source from the hit test.
                analyzeBitmap(url, new AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        // Alipay results open in the Alipay app only if it is available, http
                        // results load in this WebView, and any other decoded text is dropped.
                        if (result.startsWith("alipays") || result.startsWith("alipay") || result.startsWith("alipayqr")){
                            if (AppUtil.isAliPayAvailable(DepositWithdrawActivity.this)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
                                startActivity(intent);
                            }
                        } else if (result.startsWith("http")) {
                            binding.wv.loadUrl(result);
                        }
                    }

                    @Override
                    public void onAnalyzeFailed() {

                    }
                });
                return true;
            }
            return false;
        });
    }

    public static void startActivity(Context context, String title, String url) {
        // An empty url or a bare "/" starts nothing.
        if (!TextUtils.isEmpty(url) && !url.equals("/")) {
            Intent intent = new Intent(context, DepositWithdrawActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {

    }

    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every scheme means the WebView never navigates on its own; http
            // and https links are loaded again through loadUrl on the same view.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            } else if(url.startsWith("mqqwpa")){
                if (AppUtil.isQQClientAvailable(DepositWithdrawActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            } else if (url.startsWith("alipays") || url.startsWith("alipay") || url.startsWith("alipayqr")){
                if (AppUtil.isAliPayAvailable(DepositWithdrawActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            } else {
                // Any other scheme is consumed and ignored.
                return true;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if(url.contains("adpro.cn")){
                // An empty response with null mime type, encoding and stream is served instead of
                // fetching the request.
                return new WebResourceResponse(null, null,null);
            }
            // null lets the WebView fetch normally.
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if(binding!=null){
                // Shows the error state, from which the refresh listener set in initView reloads.
                binding.loadingview.showError();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // The WebView is destroyed before the bridge's tick listener is unregistered.
            binding.wv.destroy();
        }
        mJSApi.unregisterTickListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the bridge, whatever the request code.
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result of analyzeBitmap: success gets the loaded bitmap and the decoded text.
     */
    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    //解图中二维码
    public void analyzeBitmap(String path, final AnalyzeCallback analyzeCallback) {

        // Decoding starts only once Glide delivers the bitmap; if loading fails neither callback
        // runs, because onLoadFailed is not overridden.
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bmp, @Nullable Transition<? super Bitmap> transition) {
                MultiFormatReader multiFormatReader = new MultiFormatReader();

                // 解码的参数
                Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
                // 可以解析的编码类型
                Vector<BarcodeFormat> vectors = new Vector<>();

                // Accepts 1D barcodes, QR codes and Data Matrix; the hints table holds only this
                // one entry.
                vectors.addAll(DecodeFormatManager.ONE_D_FORMATS);
                vectors.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                vectors.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
                // 设置解析配置参数
                hints.put(DecodeHintType.POSSIBLE_FORMATS, vectors);
                // 设置解析配置参数
                multiFormatReader.setHints(hints);

                // Stays null if decoding throws, as when no code is found, which leads to
                // onAnalyzeFailed.
                Result rawResult=null;
                try{
                    //开始对图像资源解码
                    rawResult=multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bmp))));
                }catch(Exception e){
                    e.printStackTrace();
                }

                if(rawResult!=null){
                    if (analyzeCallback != null){
                        analyzeCallback.onAnalyzeSuccess(bmp,rawResult.getText());
                    }
                }else{
                    if (analyzeCallback != null){
                        analyzeCallback.onAnalyzeFailed();
                    }
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
