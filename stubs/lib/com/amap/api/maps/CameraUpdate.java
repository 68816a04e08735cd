/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): a camera
 * move: to a target, to a zoom or by a zoom step, or to fit a box inside padding on each side.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    /** NaN keeps the zoom. */
    final float zoom;
    final float zoomBy;
    final LatLngBounds bounds;
    /** left, right, top, bottom */
    final int[] padding;

    CameraUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds, int... padding) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padding = padding;
    }
}
