/*
 * Receives action calls from page JavaScript in a WebView and hands each one to the ActionProcess
 * registered under that action name. Handlers live in one static map shared by every bridge
 * instance, so addAction affects all WebViews, and a later handler with the same name replaces the
 * earlier one.
 */
package com.base.framework.jsbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.base.framework.util.LogUtils;

import java.util.HashMap;

public class JSBridge {
    private static final String TAG = "JSBridge";

    public JSBridge(WebView webView) {
        this.webView = webView;
    }

    private WebView webView;
    private static final String JS_INTERFACE_NAME = "AndroidJS";
    private static final HashMap<String, ActionProcess> actions = new HashMap<>();

    public static void addAction(ActionProcess actionProcess) {
        if (actionProcess != null)
            actions.put(actionProcess.action(), actionProcess);
    }

    @JavascriptInterface
    public void doAction(String action, String data, String callback) {
        if (webView == null) {
            Log.e(TAG, "webView is null doAction: " + action);
            return;
        }
        LogUtils.d(TAG, "doAction::%s  cb:%s data:%s", action, callback, data);

        // Unknown action names are ignored, and the handler's boolean result is discarded.
        ActionProcess act = actions.get(action);
        if (act != null) {
            act.process(webView, data, callback);
        }
    }
}
