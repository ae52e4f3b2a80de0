// Stand-in for JPush's CmdMessage (push service, not served here): the result of a push command; the
// stand-in service runs no commands, so none is ever delivered.
package cn.jpush.android.api;

public class CmdMessage {
}
