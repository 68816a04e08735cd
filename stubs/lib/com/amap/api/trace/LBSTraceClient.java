/*
 * Stand-in for AMap's trace SDK (com.amap.api.trace). The real client sends a track to AMap's
 * servers, which match it to their road data; neither can be had here, so no correction service
 * stands behind this one: each request fails, on the main thread, as a request AMap can't serve.
 */
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class LBSTraceClient {
    private static LBSTraceClient instance;

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) {
            instance = new LBSTraceClient();
        }
        return instance;
    }

    public void queryProcessedTrace(int lineId, List<TraceLocation> locations, int coordinateType, TraceListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestFailed(lineId, "轨迹纠偏服务不可用"));
    }
}
