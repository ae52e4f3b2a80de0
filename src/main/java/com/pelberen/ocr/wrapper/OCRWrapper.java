/*
 * Wraps a single OCR SDK instance to run ID card and bank card recognition. Each recognize call
 * resizes the caller's image into a cache file and points the params at that copy. It then goes
 * through getToken, which reuses a live access token or fetches a new one before running its
 * callback. The callback posts to the matching REST endpoint with the token and device fields from
 * urlAppendCommonParams. The HTTP callbacks delete the temp copy before passing the result or
 * error to the caller's listener, which may be null.
 */
package com.pelberen.ocr.wrapper;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.utils.BankCardResultParser;
import com.baidu.ocr.sdk.utils.DeviceUtil;
import com.baidu.ocr.sdk.utils.HttpUtil;
import com.baidu.ocr.sdk.utils.IDCardResultParser;
import com.baidu.ocr.sdk.utils.ImageUtil;
import com.baidu.ocr.sdk.utils.Parser;

import java.io.File;

public class OCRWrapper {

    /**
     * Volatile, so the double-checked locking in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile OCRWrapper instance;

    /**
     * Application context, so the singleton does not keep the Activity that was passed in.
     */
    private Context context;

    private OCR ocr;

    /**
     * With a null context both fields stay null and any method that uses them throws, yet the
     * instance is still cached.
     */
    private OCRWrapper(Context cxt) {
        if (cxt != null) {
            context = cxt.getApplicationContext();
            ocr = OCR.getInstance(context);
        }
    }

    /**
     * Only the first call's context is used; later calls return the cached instance and ignore
     * their argument.
     */
    public static OCRWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (OCRWrapper.class) {
                if (instance == null)
                    instance = new OCRWrapper(context);
            }
        }
        return instance;
    }

    /**
     * id card
     */
    public void recognizeIDCard(final IDCardParams param, final OnResultListener<IDCardResult> listener) {
        // image path
        String filePath = param.getImageFile().getAbsolutePath();

        // temp image path
        final File tempImage = new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis()));

        // compress to HDTV
        ImageUtil.resize(filePath, tempImage.getAbsolutePath(), 1280, 1280,
                param.getImageQuality());

        // reset temp image path
        param.setImageFile(tempImage);

        // By this point the params point at the resized temp copy, so the upload sends that file
        // and not the caller's original; the caller's param object stays changed after the call.
        final Parser<IDCardResult> idCardResultParser = new IDCardResultParser(param.getIdCardSide());

        // The token callback may run at once on this thread when the cached token is still valid,
        // or later once the SDK returns a new one.
        getToken(new OnResultListener() {
            @Override
            public void onResult(Object result) {
                HttpUtil.getInstance().post(
                        urlAppendCommonParams("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard?"),
                        param, idCardResultParser, new OnResultListener<IDCardResult>() {
                            @Override
                            public void onResult(IDCardResult result) {
                                // The temp copy is deleted before the listener runs, so the
                                // listener must not read the file the params now point to.
                                tempImage.delete();
                                if (listener != null) {
                                    listener.onResult(result);
                                }
                            }

                            @Override
                            public void onError(OCRError error) {
                                tempImage.delete();
                                if (listener != null) {
                                    listener.onError(error);
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                // A token failure also removes the temp copy, since no request will use it.
                tempImage.delete();
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * 添加 sdk 相关参数
     */
    private String urlAppendCommonParams(String url) {
        // Fixed SDK version string sent with every request.
        String ver = "2_0_0";
        // The url must already end in '?' or '&' because access_token is appended with no
        // separator. The token is read here, so this runs only after getToken has set one. For
        // example, "...idcard?" becomes
        // "...idcard?access_token=<token>&aipSdk=Android&aipSdkVersion=2_0_0&aipDevid=<id>".
        return new StringBuilder(url)
                .append("access_token=").append(ocr.getAccessToken().getAccessToken())
                .append("&aipSdk=Android")
                .append("&aipSdkVersion=").append(ver)
                .append("&aipDevid=").append(DeviceUtil.getDeviceId(context))
                .toString();
    }

    private void getToken(final OnResultListener listener) {
        // A null or expired token triggers a refresh through the SDK; the new token is stored
        // before the caller is told, so urlAppendCommonParams can read it.
        if (isTokenInvalid()) {
            ocr.initAccessToken(new OnResultListener<AccessToken>() {
                @Override
                public void onResult(AccessToken result) {
                    ocr.setAccessToken(result);
                    listener.onResult(result);
                }

                @Override
                public void onError(OCRError error) {
                    listener.onError(error);
                }
            }, context);
        } else {
            // A valid token is passed on at once, on the calling thread.
            listener.onResult(ocr.getAccessToken());
        }
    }

    private synchronized boolean isTokenInvalid() {
        return ocr.getAccessToken() == null || ocr.getAccessToken().hasExpired();
    }

    /**
     * Same flow as recognizeIDCard, but with a fixed 1280 by 1280 resize and no quality argument;
     * the parser takes no card side.
     */
    public void recognizeBankCard(final BankCardParams params, final OnResultListener<BankCardResult> listener) {
        // image path
        String filePath = params.getImageFile().getAbsolutePath();

        // temp image path
        final File tempImage = new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis()));

        // compress to HDTV
        ImageUtil.resize(filePath, tempImage.getAbsolutePath(), 1280, 1280);

        // reset temp image path
        params.setImageFile(tempImage);

        final Parser<BankCardResult> bankCardResultParser = new BankCardResultParser();

        getToken(new OnResultListener() {
            @Override
            public void onResult(Object result) {
                HttpUtil.getInstance().post(
                        urlAppendCommonParams("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard?"),
                        params, bankCardResultParser, new OnResultListener<BankCardResult>() {
                            @Override
                            public void onResult(BankCardResult result) {
                                tempImage.delete();
                                if (listener != null) {
                                    listener.onResult(result);
                                }
                            }

                            @Override
                            public void onError(OCRError error) {
                                tempImage.delete();
                                if (listener != null) {
                                    listener.onError(error);
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * 异步获取 AccessToken
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // Passes straight to the SDK; unlike getToken, this method does not call setAccessToken
        // itself.
        ocr.initAccessToken(listener, context);
    }

    /**
     * 获取 license
     */
    public String getLicense() {
        // This is the license that CameraUtil.openOCR hands to the OCR camera screen as
        // nativeToken.
        return ocr.getLicense();
    }
}
