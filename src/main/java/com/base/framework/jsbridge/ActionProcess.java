/*
 * A named handler that JSBridge runs for one JavaScript action.
 */
package com.base.framework.jsbridge;

import android.webkit.WebView;

public interface ActionProcess {
    String action();

    boolean process(WebView webView, String data, String callback);
}
