// Stand-in for JPush's UPSRegisterCallBack (push service, not served here): the answer to
// JPushUPSManager.registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
