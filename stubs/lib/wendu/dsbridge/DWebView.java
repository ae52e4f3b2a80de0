// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served here): a WebView whose pages call Java
// methods of objects registered by namespace (through the "_dsbridge" interface the page script
// uses) and to which Java calls JavaScript handlers with callHandler.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private int callID = 0;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /**
     * Registers the object's @JavascriptInterface methods for the page; a null namespace means the
     * methods are called by their bare names.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        javaScriptNamespaceInterfaces.remove(namespace);
    }

    /**
     * Calls the page's JavaScript handler registered under this name with the arguments.
     */
    public void callHandler(String method, Object[] args) {
        try {
            JSONObject call = new JSONObject();
            call.put("method", method);
            call.put("callbackId", ++callID);
            call.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
            evaluate("window._handleMessageFromNative(" + call + ")");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void evaluate(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * The page's side of the bridge. argStr is {"data": argument, "_dscbstub": callback name}; a
     * method taking (Object, CompletionHandler) answers later through the callback, one taking
     * (Object) answers at once. The answer is {"code": 0, "data": value}, or code -1 when the
     * method is not found.
     */
    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                String name = methodName.trim();
                int dot = name.lastIndexOf('.');
                String namespace = dot < 0 ? "" : name.substring(0, dot);
                String method = dot < 0 ? name : name.substring(dot + 1);
                Object jsb = javaScriptNamespaceInterfaces.get(namespace);
                if (jsb == null) {
                    return ret.toString();
                }
                JSONObject args = new JSONObject(argStr);
                Object arg = args.opt("data");
                final String callback = args.optString("_dscbstub", null);

                Method target;
                boolean async = true;
                try {
                    target = jsb.getClass().getMethod(method, Object.class, CompletionHandler.class);
                } catch (NoSuchMethodException e) {
                    async = false;
                    try {
                        target = jsb.getClass().getMethod(method, Object.class);
                    } catch (NoSuchMethodException e2) {
                        return ret.toString();
                    }
                }
                if (target.getAnnotation(JavascriptInterface.class) == null) {
                    return ret.toString();
                }
                if (async) {
                    target.invoke(jsb, arg, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            if (callback == null) {
                                return;
                            }
                            try {
                                JSONObject answer = new JSONObject();
                                answer.put("code", 0);
                                answer.put("data", retValue);
                                evaluate("try{" + callback + "(" + answer + ".data);delete window." + callback + ";}catch(e){}");
                            } catch (JSONException e) {
                                throw new IllegalArgumentException(e);
                            }
                        }
                    });
                    ret.put("code", 0);
                } else {
                    Object value = target.invoke(jsb, arg);
                    ret.put("code", 0);
                    ret.put("data", value);
                }
            } catch (Exception e) {
                return ret.toString();
            }
            return ret.toString();
        }
    }
}
