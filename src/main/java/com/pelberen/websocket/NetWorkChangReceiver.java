/*
 * Listens for connectivity-change broadcasts and logs whether a Wi-Fi or mobile link came up or
 * went down. For every such broadcast it posts a NetState event on the default EventBus carrying
 * NetUtils.getNetWorkEnable.
 */
package com.pelberen.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.pelberen.util.ActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化监听
 */
public class NetWorkChangReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            //获取联网状态的NetworkInfo对象
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // With no NetworkInfo extra nothing is logged, but the event below is still posted.
            if (info != null) {
                //如果当前的网络连接成功并且网络连接可用
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    // Connected links of other types are not logged.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI
                            || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("MyLog", getConnectionType(info.getType()) + "连上");
                        Log.i("MyLog", "isBackground=" + ActivityManager.isBackground);
                        boolean isBackground = ActivityManager.isBackground;
                    }
                } else {
                    Log.i("MyLog", getConnectionType(info.getType()) + "断开");
                }
            }
             // Posted whatever the extra said, so each matching broadcast yields exactly one
             // event.
             EventBus.getDefault().post(new NetState(NetUtils.getNetWorkEnable(context)));
        }
    }


    /**
     * 获取连接类型
     */
    private String getConnectionType(int type) {
        // Types other than mobile and Wi-Fi give an empty label, so the log shows only the status
        // word.
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "移动数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
