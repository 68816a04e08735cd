/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): a marker:
 * its position, image and the point of the image on the position (anchor, by default bottom centre).
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
