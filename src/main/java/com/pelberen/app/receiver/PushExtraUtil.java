/*
 * Turns a push payload into navigation. processCustomMessage hands the raw extras to the splash
 * screen when the main activity is not alive; otherwise processCustomMessageForeground parses the
 * JSON and branches on its integer "type". Type 2 dispatches an "action", type 79 opens an
 * announcement by "id", and every other type fetches a message record through MsgViewModel, routes
 * by that record's own type and then marks it read. An empty payload, a JSON error or a failed
 * fetch falls back to startFromSplash. handlePush is the entry point for an Intent, and
 * isAppRunning checks the running tasks for a package.
 */
package com.pelberen.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.SplashActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.activity.VideoPlayActivityForPush;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.event.ToAction;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushExtraUtil {
    //判断app进程是否存活
    public static void processCustomMessage(Context context, String extras) {
        // Without a live main activity the raw extras go to SplashActivity unparsed; only when the
        // main activity is alive is the JSON routed here directly.
        boolean mainStillLive = ActivityManager.isMainStillLive();
        RDLog.heyJ("Main" + (mainStillLive ? "有" : "沒") + "活著");
        if (mainStillLive) {
            processCustomMessageForeground(context, extras);
        } else {
            SplashActivity.startActivityForPush(context, extras);
        }
    }

    public static void processCustomMessageForeground(Context context, String extras) {//极光推送的额外处理
        MsgViewModel msgViewModel = new MsgViewModel();
        RDLog.heyJ("JPUSH extras = " + extras);
        // An empty payload, or PreferenceUtil.getIsA() returning true, skips routing entirely, and
        // in the foreground the fallback then opens nothing.
        if (TextUtils.isEmpty(extras) || PreferenceUtil.getIsA()) {
            RDLog.heyJ("JPUSH start from Splash~");
            startFromSplash(context);
            return;
        }
        try {
            JSONObject json = new JSONObject(extras);
            // getInt throws when "type" is missing or not numeric, which lands in the catch; for
            // example {"type":"x"} ends in the splash fallback.
            int type = json.getInt("type");
            RDLog.heyJ("JPUSH type = " + type);
            if (type == 2) {
                String action = json.getString("action");
                RDLog.heyJ("JPUSH action= " + action);
                // Action dispatch order: a quotation action opens its detail page with the code
                // QuotationManager derives from it, a video action opens the learning list, and
                // anything else brings up MainActivity and posts the action as a ToAction event
                // for EventBus subscribers. The Category branches below repeat this with the
                // record's family.
                if (QuotationManager.getQuoActions().contains(action)) {  //行情推送
                    QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(action));
                } else if (InvestLearningActivity.getVideoActions().contains(action)) { //视频
                    InvestLearningActivity.startActivityForPush(context, action);
                } else {
                    RDLog.heyJ("JPUSH start from Main~");
                    MainActivity.startActivityForPush(context);
                    EventBus.getDefault().post(new ToAction(action));
                }
            } else if (type == 79) {  //公司公告
                NewsDetailActivity.startActivityForAnnouncementPush(context, json.getString("id"));
            } else {  //站内推送
                if (type == 7) {
                    // Routing waits for the lookup result; a failed or empty result falls back to
                    // startFromSplash.
                    msgViewModel.findMessagesDetail(json.getString("msgId")).subscribe(result -> {
                        if (result.isSuccess() & null != result.getValue()) {
                            RDLog.heyJ("JPUSH msg Type = " + result.getValue().getType());
                            switch (result.getValue().getType()) {
                                case "Content":
                                    // For example, msgId 42 gives the WEB host followed by
                                    // "/app/messages.html?msgId=42"; the lookup by id below builds
                                    // the path form "/app/message/<id>" instead.
                                    String url = HostInfo.getHost("WEB") + "/app/messages.html?msgId=" + result.getValue().getMsgId();
                                    RDLog.heyJ("JPUSH start from H5~");
                                    H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                                    break;
                                case "Exlink":
                                    String ex_link = result.getValue().getEx_link();
                                    // The video id is the text after "video_detail/" with ".html"
                                    // removed, so ".../video_detail/123.html" gives "123".
                                    if (ex_link.contains("video_detail")) {  //视频

                                        VideoPlayActivityForPush.startActivity(context,
                                                ex_link.split("video_detail/")[1].replace(".html", ""));
                                    } else {
                                        H5Activity.startActivityForPush(context, result.getValue().getTitle(), ex_link);
                                    }
                                    break;
                                case "Category": {
                                    // A Category record carries its action in the family field and
                                    // is routed the same way as a type 2 action.
                                    String action = result.getValue().getFamily();
                                    if (QuotationManager.getQuoActions().contains(action)) {  //行情推送
                                        QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(action));
                                    } else if (InvestLearningActivity.getVideoActions().contains(action)) { //视频
                                        InvestLearningActivity.startActivityForPush(context, action);
                                    } else {
                                        MainActivity.startActivityForPush(context);
                                        EventBus.getDefault().post(new ToAction(action));
                                    }

                                    break;
                                }
                            }
                            // The record is marked read after the switch whatever its type,
                            // including types no case matches, which open nothing.
                            PreferenceUtil.addReadMsgId(result.getValue().getId() + "");
                        } else {
                            startFromSplash(context);
                        }
                    });
                } else {
                    // Every type other than 2, 79 and 7 looks the record up by "id" and routes the
                    // same way, except that Content pages use the path form of the message URL.
                    msgViewModel.getMsgById(json.getString("id")).subscribe(result -> {
                        if (result.isSuccess() & null != result.getValue()) {
                            RDLog.heyJ("msg type= " + result.getValue().getType());
                            switch (result.getValue().getType()) {
                                case "Content":
                                    String url = HostInfo.getHost("WEB") + "/app/message/" + result.getValue().getId();
                                    H5Activity.startActivityForPush(context, result.getValue().getTitle(), url);
                                    break;
                                case "Exlink":
                                    String ex_link = result.getValue().getEx_link();
                                    if (ex_link.contains("video_detail")) {  //视频
                                        VideoPlayActivityForPush.startActivity(context,
                                                ex_link.split("video_detail/")[1].replace(".html", ""));
                                    } else {
                                        H5Activity.startActivityForPush(context, result.getValue().getTitle(), ex_link);
                                    }
                                    break;
                                case "Category":
                                {
                                    String action = result.getValue().getFamily();
                                    RDLog.heyJ("JPUSH action = " + action);
                                    if (QuotationManager.getQuoActions().contains(action)) {  //行情推送
                                        QuotationDetailActivity.startActivityForPush(context, QuotationManager.getCode(action));
                                    } else if (InvestLearningActivity.getVideoActions().contains(action)) { //视频
                                        InvestLearningActivity.startActivityForPush(context, action);
                                    } else {
                                        MainActivity.startActivityForPush(context);
                                        EventBus.getDefault().post(new ToAction(action));
                                    }
                                    break;
                                }
                            }
                            PreferenceUtil.addReadMsgId(result.getValue().getId() + "");
                        } else {
                            startFromSplash(context);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // A JSON error raised in this method body, such as a missing "action" or "id", is
            // logged and falls back to startFromSplash.
            e.printStackTrace();
            RDLog.heyJ("JPUSH start from Splash~ e=" + e.toString());
            startFromSplash(context);
        }
    }

    /**
     * Reopens the app through the splash screen only while ActivityManager.isBackground is set; in
     * the foreground it opens nothing and leaves the current screen as it is.
     */
    private static void startFromSplash(Context context) {
        boolean isBackground = ActivityManager.isBackground;

        RDLog.heyJ("App" + (isBackground ? "在背景" : "在前景"));

        if (isBackground) {
            SplashActivity.startActivityForPush(context);
        }
    }


    /**
     * Accepts two payload shapes. When the Intent carries a data URI, its whole string is parsed
     * as JSON and the "n_extras" field goes through the alive check in processCustomMessage;
     * otherwise the "extra" string goes straight to foreground routing.
     */
    public static void handlePush(Context context, Intent intent) {
        if (intent.getData() != null) {
            try {
                String HWUri = intent.getData().toString();
                JSONObject json = new JSONObject(HWUri);
                // optString yields an empty string when "n_extras" is absent, which then reaches
                // the empty-payload handling downstream instead of a route.
                String n_extras = json.optString("n_extras");
                RDLog.heyJ("n_extras=" + n_extras);

                processCustomMessage(context, n_extras);
            } catch (JSONException ignored) {
            }
        } else {
            // Without a data URI the payload comes from the "extra" string; if it is missing or
            // empty, nothing happens.
            String extra = intent.getStringExtra("extra");
            if (!TextUtils.isEmpty(extra)) {
                RDLog.heyJ("JPUSH extra= " + intent.getStringExtra("extra"));
                processCustomMessageForeground(context, extra);
            }
        }
    }


    /***
     * 判断指定包名的app是否在运行的任务中
     */
    public static boolean isAppRunning(Context context, String packageName) {
        // Stays false unless a task matches; the loop returns true at the first of at most 100
        // running tasks whose base activity belongs to packageName.
        boolean isAppRunning = false;
        //获取ActivityManager系统服务
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //通过ActivityManager 和Task的api 获取到task的集合
        List<android.app.ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        //遍历这个集合取出task 做包名的匹配判断
        for (android.app.ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return isAppRunning;
    }

}
