/*
 * Exposes methods to JavaScript in a DSBridge web view and answers each call through its
 * CompletionHandler with a JSON string built by JSONResult. Login, registration and some shares
 * store the handler in a field and start an activity for result. The host activity must forward
 * its onActivityResult here so that each stored handler is completed once and cleared. Other calls
 * answer at once, based on AccountManager login state or after launching a screen. When registered
 * on the default EventBus, it also turns each Quotation event into QuotationInfo JSON and pushes
 * it to the page's onTickChange handler.
 */
package com.pelberen.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.RDLog;
import com.pelberen.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Description: Js 接口
 **/
public class JSApi {
    /**
     * The host forwards every activity result here, so any other request the host starts with one
     * of these values would be handled as a login or registration result.
     */
    public static final int REQUEST_CODE_LOGIN = 10000;
    public static final int REQUEST_CODE_REGISTER = 10001;
    private final Activity m_activity;
    private final DWebView mDWebView;
    /**
     * Each field holds at most one pending call; a new call of the same kind arriving before the
     * result replaces the earlier handler.
     */
    private CompletionHandler<Object> loginHandler;
    private CompletionHandler<String> registerHandler;
    private CompletionHandler<String> shareHandler;

    public JSApi(Activity activity, DWebView dWebView) {
        m_activity = activity;
        mDWebView = dWebView;
    }

    /**
     * An already logged-in user gets an immediate success carrying TheApplication.user. Otherwise
     * the handler waits until onActivityResult receives REQUEST_CODE_LOGIN.
     */
    @JavascriptInterface
    public void login(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call login " + msg);
        if (AccountManager.isLogin()) {
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            loginHandler = handler;
            Intent intent = new Intent(m_activity, LoginActivity.class);
            m_activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
    }

    /**
     * Follows the same flow as login, but opens the registration screen under its own request
     * code; a logged-in user gets the user object instead.
     */
    @JavascriptInterface
    public void register(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call register " + msg);
        if (AccountManager.isLogin()) {
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            registerHandler = handler;
            Intent intent = new Intent(m_activity, RegisterActivity.class);
            m_activity.startActivityForResult(intent, REQUEST_CODE_REGISTER);
        }
    }

    /**
     * For login and registration, RESULT_OK completes with the current user and any other result
     * code completes with a failure message. The share code completes with success whatever the
     * result code. Each handler is nulled after completion, so a repeated result for the same code
     * does nothing, as do unknown codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RDLog.heyJ("requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (loginHandler != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        loginHandler.complete(JSONResult.success(TheApplication.user));
                    } else {
                        loginHandler.complete(JSONResult.fail("\u767b\u5f55\u53d6\u6d88"));
                    }
                    loginHandler = null;
                }
                break;
            case REQUEST_CODE_REGISTER:
                if (registerHandler != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        registerHandler.complete(JSONResult.success(TheApplication.user));
                    } else {
                        registerHandler.complete(JSONResult.fail("\u6ce8\u518c\u53d6\u6d88"));
                    }
                    registerHandler = null;
                }
                break;
            // request code used by shareTo for shares that report back
            case 20240219:
                if (shareHandler != null) {
                    shareHandler.complete(JSONResult.success("\u5df2\u5206\u4eab\u81f3\u76ee\u6a19"));
                    shareHandler = null;
                }
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void checkSession(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call checkSession " + msg);
        if (AccountManager.isLogin()) {
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            handler.complete(JSONResult.fail("\u7528\u6237\u672a\u767b\u5f55"));
        }
    }

    /**
     * Gives exactly the same answer as checkSession.
     */
    @JavascriptInterface
    public void getUserInfo(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call getUserInfo " + msg);
        if (AccountManager.isLogin()) {
            handler.complete(JSONResult.success(TheApplication.user));
        } else {
            handler.complete(JSONResult.fail("\u7528\u6237\u672a\u767b\u5f55"));
        }
    }

    /**
     * msg is parsed through its string form as a JSON object; input that does not parse completes
     * with a bare failure and shares nothing.
     */
    @JavascriptInterface
    public void shareTo(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call shareTo " + msg);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(String.valueOf(msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            handler.complete(JSONResult.fail());
            return;
        }
        // This handler is kept, and completed when onActivityResult sees request code 20240219,
        // only for target URLs containing "jingcai".
        String title = jsonObject.optString("title");
        // optString turns missing keys into empty strings, so an absent targetUrl takes the
        // non-reporting branch.
        String desc = jsonObject.optString("desc");
        String targetUrl = jsonObject.optString("targetUrl");
        // For other URLs the handler is neither stored nor completed by this class.
        int req = targetUrl.contains("jingcai") ? 20240219 : ShareUtil.REQ_SHARE_NONE;
        if (req == 20240219) {
            shareHandler = handler;
        }
        ShareUtil.shareArticle(m_activity, title, desc, targetUrl, req);
    }

    /**
     * Completes with success as soon as toChurujin has been called with 2, without waiting for any
     * later outcome; withdraw does the same with 1.
     */
    @JavascriptInterface
    public void deposit(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call deposit " + msg);
        if (AccountManager.isLogin()) {
            AccountManager.getInstance().toChurujin(m_activity, 2);
            handler.complete(JSONResult.success());
        } else {
            handler.complete(JSONResult.fail("\u7528\u6237\u672a\u767b\u5f55"));
        }
    }

    @JavascriptInterface
    public void withdraw(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call deposit " + msg);
        if (AccountManager.isLogin()) {
            AccountManager.getInstance().toChurujin(m_activity, 1);
            handler.complete(JSONResult.success());
        } else {
            handler.complete(JSONResult.fail("\u7528\u6237\u672a\u767b\u5f55"));
        }
    }

    /**
     * Always completes with success after opening the service page with the service_online string.
     */
    @JavascriptInterface
    public void contactService(Object msg, CompletionHandler handler) {
        H5ForServiceActivity.startActivity(m_activity, m_activity.getString(R.string.service_online));
        handler.complete(JSONResult.success());
    }

    @JavascriptInterface
    public void openProduct(Object msg, CompletionHandler handler) {
        Log.d("JSApi", "call openProduct " + msg);
        // The whole message becomes the title; a null msg becomes the text "null".
        String title = String.valueOf(msg);
        QuotationDetailActivity.startActivity(m_activity, title);

        handler.complete(JSONResult.success());
    }

    /**
     * The isRegistered guard makes repeated calls harmless, because EventBus throws if the same
     * subscriber registers twice.
     */
    public void registerTickListener() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterTickListener() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the web view is called. The
     * numeric prices become their decimal text, and the Gson JSON goes to onTickChange as its
     * single argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        if (pushInfo != null) {
            QuotationInfo quotationInfo = new QuotationInfo();
            quotationInfo.buy = String.valueOf(pushInfo.buy);
            quotationInfo.sell = String.valueOf(pushInfo.sell);
            quotationInfo.code = pushInfo.code;

            quotationInfo.last = String.valueOf(pushInfo.last);
            quotationInfo.high = String.valueOf(pushInfo.high);
            quotationInfo.low = String.valueOf(pushInfo.low);
            quotationInfo.open = String.valueOf(pushInfo.open);
            quotationInfo.lastclose = String.valueOf(pushInfo.lastClose);
            quotationInfo.quoteTime = String.valueOf(pushInfo.quoteTime);

            Gson gson = new Gson();
            String json = gson.toJson(quotationInfo);
            mDWebView.callHandler("onTickChange", new Object[]{json});
        }
    }
}
