// Stand-in for JPush's TokenResult (push service, not served here): the device's push token and the
// return code (0 for success).
package cn.jpush.android.ups;

public class TokenResult {

    private final String token;
    private final int returnCode;

    TokenResult(String token, int returnCode) {
        this.token = token;
        this.returnCode = returnCode;
    }

    public String getToken() {
        return token;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
