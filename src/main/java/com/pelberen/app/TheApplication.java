/*
 * Sets up shared helpers, routing, analytics, push and a network-change receiver when the process
 * starts. onCreate hands this instance to the helper classes, runs initSDK, then registers the
 * receiver and the toast utility. Whether analytics fully starts and whether push registers both
 * depend on the stored agreement flag. Static fields hold process-wide state: the instance, the
 * current user, a code string, server time and two maps keyed by string.
 */
package com.pelberen.app;

import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.DeviceUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.websocket.NetWorkChangReceiver;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheApplication extends MultiDexApplication {

    public static TheApplication instance;
    public static String code;
    public  static UserInfo user;

    public static long serverTime;

    /**
     * Not assigned at declaration, so it reads as null until something stores a map.
     */
    public static Map<String, Duokong.DuoKongBean> duoKongBeanMap;

    /**
     * Created eagerly, unlike duoKongBeanMap, so callers can add entries without a null check; a
     * plain HashMap, with no synchronization.
     */
    public static Map<String,List<HqKLineInfo>> hqMap = new HashMap<>();


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so anything reached from the later steps can use the static instance.
        instance = this;
        AppUtil.setContext(this);
        PreferenceUtil.setContext(this);
        RedGreenColorUtils.initRedGreenColors();
        ARouter.init(this); // 尽可能早，推荐在Application中初始化
        // Runs after the setContext calls above, so its PreferenceUtil and AppUtil calls come
        // after them.
        initSDK();

        NetWorkChangReceiver receiver = new NetWorkChangReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for Wi-Fi state, Wi-Fi network state and connectivity change broadcasts.
        registerReceiver(receiver, filter);
        ToastUtils.init(this);

    }


    private void initSDK() {
        ActivityManager.init(this);
        System.loadLibrary("msaoaidsec");
        // With agreement, the channel is stored on first launch and analytics gets a full init
        // with key and channel; without it only preInit runs, with empty key and channel.
        if (PreferenceUtil.isAgree()) {// 当前用户是否同意
            // 第一次进App检测当前包渠道
            if (TextUtils.isEmpty(PreferenceUtil.getChannel())) {
                PreferenceUtil.setChannel(AppUtil.getChannel());
            }
            UMUtils.setAppkey(this, AppUtil.getMetaDataValue("UMENG_APPKEY"));
            UMUtils.setChannel(this, AppUtil.getChannel());
            // U统计初始化SDK
            UMConfigure.init(this, UMUtils.getAppkey(this), UMUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");

            DeviceUtils.getOaid(this);
        } else {
            UMConfigure.preInit(this, "", "");
        }

        // 初始化Jpush
        JPushInterface.setDebugMode(false);
        // Push token registration needs both agreement and a non-empty JPUSH_APPKEY metadata
        // value; the token result callback does nothing.
        if (PreferenceUtil.isAgree() && !TextUtils.isEmpty(AppUtil.getMetaDataValue("JPUSH_APPKEY"))) {
            JPushUPSManager.registerToken(this, AppUtil.getMetaDataValue("JPUSH_APPKEY"), null, "", tokenResult -> {
            });
        }
    }


}
