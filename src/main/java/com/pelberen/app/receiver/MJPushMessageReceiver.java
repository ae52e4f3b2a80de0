/*
 * Receives JPush callbacks, most of which only log. When a notification is opened, its extras
 * string goes to PushExtraUtil.processCustomMessage. On registration, the registration id and the
 * JPUSH_APPKEY manifest metadata value are passed to MineViewModel.registrationJpush, and the
 * outcome is logged.
 */
package com.pelberen.app.receiver;

import android.content.Context;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.util.AppUtil;
import com.pelberen.util.RDLog;

public class MJPushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        RDLog.heyJ("customMessage = " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        RDLog.heyJ("JPUSH message = " + message);

        // notificationExtras is the payload PushExtraUtil parses as JSON to pick a screen; an
        // empty value sends it down the splash fallback instead.
        String extras = message.notificationExtras;
        PushExtraUtil.processCustomMessage(context, extras);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        RDLog.heyJ("message = " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        RDLog.heyJ("message = " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        RDLog.heyJ("registrationId = " + registrationId);

        // A new view model is made for each registration; the two log lines run only when the
        // returned observable emits a result.
        new MineViewModel().registrationJpush(registrationId, AppUtil.getMetaDataValue("JPUSH_APPKEY")).subscribe(result -> {

            RDLog.heyJ("registrationId->" + registrationId);
            RDLog.heyJ("result->" + result.isSuccess());
        });
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        RDLog.heyJ("isConnected = " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        RDLog.heyJ("cmdMessage = " + cmdMessage);
    }
}
