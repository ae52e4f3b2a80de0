/*
 * Logs incoming push broadcasts. onReceive compares the intent action with six known action
 * strings, pulls the matching extra and writes it through RDLog.heyJ, and logs any other action as
 * unhandled. Nothing is stored or forwarded. Any Exception raised inside is caught and logged, so
 * none reaches the caller.
 */
package com.pelberen.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelberen.util.RDLog

class JPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            RDLog.heyJ(intent.action + ", extras: ")
            if ("cn.jpush.android.intent.REGISTRATION" == intent.action) {
                // Each !! turns a missing bundle or a missing extra into a NullPointerException,
                // which the outer catch logs instead of letting it escape.
                val regId = bundle!!.getString("cn.jpush.android.REGISTRATION_ID")!!
                RDLog.heyJ("接收Registration Id : $regId")
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action) {
                val message = bundle!!.getString("cn.jpush.android.MESSAGE")!!
                RDLog.heyJ("接收到推送下來的自定義消息: $message")
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action) {
                RDLog.heyJ("接收到推送下來的通知")
                val notifactionId = bundle!!.getInt("cn.jpush.android.NOTIFICATION_ID")
                RDLog.heyJ("接收到推送下來的通知的ID: $notifactionId")
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action) {
                RDLog.heyJ("用戶點擊打開了通知")
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" == intent.action) {
                val extra = bundle!!.getString("cn.jpush.android.EXTRA")!!
                RDLog.heyJ("用戶收到到RICH PUSH CALLBACK: $extra")
            } else if ("cn.jpush.android.intent.CONNECTION" == intent.action) {
                // Read from the intent rather than the bundle, and false when the extra is absent.
                val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
                RDLog.heyJ(intent.action + " connected state change to " + connected)
            } else {
                // A null action also throws here and ends in the catch.
                val action = intent.action!!
                RDLog.heyJ("Unhandled intent - $action")
            }
        } catch (e: Exception) {
            RDLog.heyJ("e=" + e)
        }
    }
}
