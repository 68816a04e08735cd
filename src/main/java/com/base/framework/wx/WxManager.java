/*
 * Keeps one process-wide IWXAPI in a static field. init creates it, registers the app id and
 * registers a broadcast receiver that registers the id again whenever a refresh broadcast arrives.
 * getApi returns null until init has run. The lazily created singleton instance holds no state of
 * its own.
 */
package com.base.framework.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxManager {
    public final static String APP_ID = "YOUR_WX_APP_ID";
    private static IWXAPI api;

    public static IWXAPI getApi() {
        return api;
    }

    private static void regToWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        // From O onward, the receiver is registered with RECEIVER_EXPORTED so a broadcast sent by
        // another app can reach it; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Registers the app id again on the same static api that init created.
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(APP_ID);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    static WxManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final WxManager INSTANCE = new WxManager();
    }

    private WxManager() {
    }

    public static void init(Context context) {
        regToWx(context);
    }
}
