/*
 * Keeps one MQTT connection per process for market quotes and account updates. connection() reads
 * the stored user into TheApplication.user, then createClientAndConnect builds a client whose ID
 * and topics depend on that user; iMqttActionListener subscribes once the connect succeeds, or
 * disconnects if disconnect() was asked for meanwhile. mqttReConnectCallback turns incoming
 * messages into EventBus posts of Quotation or Mt4Update and resubscribes after automatic
 * reconnects. client and connectionTaskToken are the shared state that the status check, subscribe
 * and disconnect all read.
 */
package com.pelberen.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelberen.app.TheApplication;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.event.Mt4Update;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * MQTT连接管理：
 * 1.  connection() 连接成功后回调iMqttActionListener.onSuccess，按用户信息订阅对应频道(未登录则订阅默认频道)；
 * 2.  callback.messageArrived() 收到行情消息则通过EventBus发送Quotation，账户或订单消息则发送Mt4Update；
 */

public class MQTTUtil {
    private String userName = "subscriber"; //用户名
    private String passWord = "YOUR_MQTT_PASSWORD"; //密码
    /**
     * Set by disconnect() while a connect is still pending; the connect success callback reads it,
     * clears it and disconnects instead of subscribing.
     */
    private boolean disconnectLatter = false; //是否稍后退出
    private final MqttConnectOptions conOpt; //连接配置
    private final Context mContext;
    private final CompositeDisposable disposables = new CompositeDisposable(); //存放需要自行退订的Disposable

    private MqttAndroidClient client; //客户端
    /**
     * Token of the latest connect call; null before the first connect and after disconnect() tears
     * down a connected client, and its client is the one subscribe and disconnect act on.
     */
    private IMqttToken connectionTaskToken; //连接任务token，用于获取连接状态

    private static MQTTUtil instance = null;

    /**
     * Builds a TCP broker URI from the HostInfo suffix on port 11883; it is read at each client
     * creation, so a changed suffix takes effect on the next connect.
     */
    private static String getHost() {
        return "tcp://mq" + HostInfo.getSUFFIX() + ":11883";
    }

    /**
     * The application context is kept so the singleton does not hold an activity. With clean
     * session on, the broker keeps no subscriptions across sessions, which is why connectComplete
     * resubscribes after each automatic reconnect; timeout 10 and keep-alive 20 are in seconds.
     */
    private MQTTUtil(Context context) {
        mContext = context.getApplicationContext();
        conOpt = new MqttConnectOptions();
        conOpt.setAutomaticReconnect(true);
        conOpt.setCleanSession(true);
        conOpt.setConnectionTimeout(10);
        conOpt.setKeepAliveInterval(20);
        conOpt.setUserName(userName);
        conOpt.setPassword(passWord.toCharArray());
    }

    /**
     * Lazy singleton; only the first caller's context is used and later contexts are ignored.
     */
    public static MQTTUtil getInstance(Context context) {
        if (null == instance) {
            instance = new MQTTUtil(context);
        }
        return instance;
    }

    /**
     * 获取ClientId
     */
    private String getClientId() {
        if (null != TheApplication.user) {
            try {
                return TheApplication.user.getTranAccount() +
                        "-Android-" + AppUtil.getVersionName() + "-" + PreferenceUtil.getDeviceToken();
            } catch (Exception e) {
                RDLog.heyJ("e= " + e.toString());
            }
        }

        if (TextUtils.isEmpty(PreferenceUtil.getUUID())) {
            PreferenceUtil.setUUID();
        }

        return "unlogin" + "-Android-" + AppUtil.getVersionName() + "-" + PreferenceUtil.getUUID();
    }

    /*连接中 或 已连接*/
    public boolean isConnectingOrConnected() {
        // A started but unfinished connect counts as connecting, so connection() will not start a
        // second one.
        if (null != connectionTaskToken && !connectionTaskToken.isComplete()) {
            //connectionTaskToken不为空，且未执行完毕则返回true即可
            return true;
        }
        // Otherwise the answer comes from the token's client; any exception while asking is logged
        // and treated as not connected.
        boolean connectingOrConnected = false;
        try {
            connectingOrConnected = (null != connectionTaskToken && connectionTaskToken.getClient().isConnected());
            RDLog.heyJ("isConnectingOrConnected= " + connectingOrConnected);
        } catch (Exception e) {
            RDLog.heyJ("e= " + e.toString());
        }
        return connectingOrConnected;
    }

    /**
     * 创建连接
     */
    public void connection() {
        //先查询连接状态
        if (isConnectingOrConnected()) {
            RDLog.heyJ("is already connecting or connected.");
            return;
        }
        //读取本地用户信息后连接
        Disposable disposable = new MineViewModel().getUserInfoLocal()
                .subscribe(aUser -> {
                    //为全局变量赋值
                    TheApplication.user = aUser;
                }, e -> {
                    // A failed read still connects, as a guest when TheApplication.user is null;
                    // the completion callback also connects, after any delivered user has been
                    // stored.
                    RDLog.heyJ("e= " + e.toString());
                    createClientAndConnect();
                }, this::createClientAndConnect);
        // Kept so disconnect() and reConnection() can cancel a read that has not finished, which
        // also stops the connect it would trigger.
        disposables.add(disposable);
    }

    private void createClientAndConnect() {
        String clientID = getClientId();
        RDLog.heyJ("clientID= " + clientID);
        // The previous client is closed and its resources unregistered so it is released before a
        // new client replaces it.
        if (client != null) {
            client.close();
            client.unregisterResources();
        }
        client = new MqttAndroidClient(mContext, getHost(), clientID);
        client.setCallback(mqttReConnectCallback);
        try {
            // connect is asynchronous; the token is stored at once so isConnectingOrConnected sees
            // the pending attempt, and iMqttActionListener receives the outcome.
            connectionTaskToken = client.connect(conOpt, null, iMqttActionListener);
        } catch (Exception e) {
            RDLog.heyJ("e= " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Outcome listener for the connect started by createClientAndConnect; connectComplete with
     * reconnect true handles the automatic reconnects that follow.
     */
    private final IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            RDLog.heyJ("连接成功 client= " + asyncActionToken.getClient().getClientId());
            //连接期间请求过退出则立即退出，否则订阅
            if (disconnectLatter) {
                disconnectLatter = false; //重置稍后退出标识
                disconnect();
            } else {
                subscribeAll();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            RDLog.heyJ("连接失败 client= " + asyncActionToken.getClient().getClientId() + ", e= " +
                    exception.toString());
        }
    };

    /**
     * 断开当前连接后重新连接
     */
    public void reConnection() {
        // Cancels any pending user read first. Only a connected client is disconnected and
        // reconnected; when not connected nothing else happens.
        disposables.clear();
        if (client != null && client.isConnected()) {
            try {
                // A quiesce time of 0 disconnects without waiting for in-flight work; connection()
                // runs only after the disconnect succeeds, so the old client then reads as
                // disconnected and a fresh client with the current user's ID is built.
                client.disconnect(0L, mContext, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        RDLog.heyJ("退出连接成功 client= " + asyncActionToken.getClient().getClientId());
                        connection();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        RDLog.heyJ("退出连接失败 client= " + asyncActionToken.getClient().getClientId() + ", e= " +
                                exception.toString());
                    }
                });
            } catch (MqttException e) {
                RDLog.heyJ("e=" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 管理Client的重连状态
     */
    private final MqttCallbackExtended mqttReConnectCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
            RDLog.heyJ("连接中断了, cause= " + cause);
        }

        @Override
        public void messageArrived(String jsonTopic, MqttMessage message) throws Exception {
            // Messages with an empty topic are dropped.
            if (TextUtils.isEmpty(jsonTopic)) {
                return;
            }
            // Quotation payloads are parsed only while some EventBus subscriber for Quotation
            // exists, so no JSON work is done when nothing listens.
            if (jsonTopic.contains("quotation")) {
                String payload = new String(message.getPayload());
                //收到消息之后，判断是否有监听
                if (EventBus.getDefault().hasSubscriberForEvent(Quotation.class)) {
                    Quotation quotation = new Gson().fromJson(payload, Quotation.class);
                    EventBus.getDefault().post(quotation);
                }
            } else {
                RDLog.heyJ("topic= " + jsonTopic);
            }

            // The account and order checks are independent, so a topic containing both words posts
            // Mt4Update twice, and a quotation topic containing either also posts it.
            if (jsonTopic.contains("account")) {
                RDLog.heyJ("topic= " + jsonTopic + ", account post Mt4Update");
                EventBus.getDefault().post(new Mt4Update());
            }

            if (jsonTopic.contains("order")) {
                RDLog.heyJ("topic= " + jsonTopic + ", order post Mt4Update");
                EventBus.getDefault().post(new Mt4Update());
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            //连接中断后重连之后的回调，若非重连则不进行任何操作
            if (reconnect) {
                subscribeAll();
                EventBus.getDefault().post(new Mt4Update());
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * 连接退出
     */
    public void disconnect() {
        RDLog.heyJ();
        // Cancels a pending user read first so it cannot start a connect after this call.
        disposables.clear();
        // No connect was ever started, or a connected client was already torn down.
        if (null == connectionTaskToken) {
            return;
        }
        try {
            boolean complete = connectionTaskToken.isComplete();
            RDLog.heyJ("is connection complete =" + complete);
            // A complete token whose client is not connected, as after a failed connect, leaves
            // all state unchanged.
            if (complete) {
                if (connectionTaskToken.getClient().isConnected()) {
                    RDLog.heyJ("client is connected, disconnect now.");
                    // Requests a disconnect with no quiesce wait, then drops the callback and both
                    // references so the next connection() builds a new client.
                    connectionTaskToken.getClient().disconnect(0L);
                    client.setCallback(null);
                    client = null;
                    connectionTaskToken = null;
                }
            } else {
                RDLog.heyJ("client is connecting, wait");
                // Still connecting: the connect success callback will see this flag and call
                // disconnect() again once connected.
                disconnectLatter = true;
            }
        } catch (Exception e) {
            RDLog.heyJ("e=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 订阅频道
     */
    private void subscribe(String channel) {
        try {
            // QoS 0; a call made while not connected is skipped, not queued for later.
            if (null != connectionTaskToken && connectionTaskToken.getClient().isConnected()) {
                connectionTaskToken.getClient().subscribe(channel, 0);
            }
        } catch (Exception e) {
            RDLog.heyJ("e=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 订阅全部
     */
    private void subscribeAll() {
        // The quote topic follows the user's account level string; an unmatched level gets no
        // quote topic but still gets the account and order topics keyed by tranAccount.
        if (null != TheApplication.user) {
            RDLog.heyJ("登入訂閱項目");
            //订阅实时行情，依据当前用户等级
            switch (TheApplication.user.getAccountLevel()) {
                case "迷你账户":
                    //迷你账户的等级分组为PM-MIN
                    subscribe("/quotation/PM-MIN");
                    break;
                case "标准账户":
                    //标准账户的等级分组为PM-STD
                    subscribe("/quotation/PM-STD");
                    break;
                case "高端账户":
                    //高端账户的等级分组为PM-VIP
                    subscribe("/quotation/PM-VIP");
                    break;
                default:
                    break;
            }

            //订阅账户
            subscribe("/" + TheApplication.user.getTranAccount() + "/account");
            //订阅订单
            subscribe("/" + TheApplication.user.getTranAccount() + "/order");
        } else {
            RDLog.heyJ("預設訂閱項目");
            //未登录则订阅默认行情
            subscribe("/quotation/default");
        }
    }

}
