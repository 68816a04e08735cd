/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): where a
 * point comes nearest to a line through points.
 */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /** The index of the segment's first point and the nearest point on that segment. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        Pair<Integer, LatLng> best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(Math.min(i + 1, points.size() - 1));
            double dx = b.longitude - a.longitude;
            double dy = b.latitude - a.latitude;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1,
                    ((point.longitude - a.longitude) * dx + (point.latitude - a.latitude) * dy) / len));
            LatLng near = new LatLng(a.latitude + t * dy, a.longitude + t * dx);
            double d = Math.hypot(point.latitude - near.latitude, point.longitude - near.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Pair<>(i, near);
            }
        }
        return best;
    }
}
