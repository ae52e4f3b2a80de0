// Stand-in for JPush's TokenResult (push service, not served here): what the registration callback gets;
// the app reads nothing of it.
package cn.jpush.android.ups;

public class TokenResult {
}
