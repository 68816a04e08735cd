/*
 * Stand-in for AMap's trace SDK (com.amap.api.trace; corrects a track against AMap's road data on
 * AMap's servers): one recorded fix of a track.
 */
package com.amap.api.trace;

public class TraceLocation {
    public final double latitude;
    public final double longitude;
    public final float speed;
    public final float bearing;
    public final long time;

    public TraceLocation(double latitude, double longitude, float speed, float bearing, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.time = time;
    }
}
