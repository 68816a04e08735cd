/*
 * Stand-in for AMap's trace SDK (com.amap.api.trace; corrects a track against AMap's road data on
 * AMap's servers): the answer to a correction request.
 */
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineId, String errorInfo);

    void onTraceProcessing(int lineId, int index, List<LatLng> points);

    void onFinished(int lineId, List<LatLng> points, int distance, int waitTime);
}
