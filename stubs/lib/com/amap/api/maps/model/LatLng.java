/*
 * Stand-in for AMap's map SDK (com.amap.api, served as com.amap.api:3dmap, whose map engine is an
 * Android-only native library that can't run on the JVM): a point on the earth in degrees.
 */
package com.amap.api.maps.model;

import java.util.Objects;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }
}
