/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): the points
 * of a heat map and the colours it runs through, from few points near a place to many.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatmapTileProvider {
    /** Colours from cool to hot. */
    public static final int[] DEFAULT_GRADIENT = {0xFF0000FF, 0xFF00FF00, 0xFFFF0000};

    public final List<LatLng> data;
    public final int[] gradient;

    private HeatmapTileProvider(List<LatLng> data, int[] gradient) {
        this.data = data;
        this.gradient = gradient;
    }

    public static final class Builder {
        private final List<LatLng> data = new ArrayList<>();
        private int[] gradient = DEFAULT_GRADIENT;

        public Builder data(Collection<LatLng> points) {
            data.addAll(points);
            return this;
        }

        public Builder gradient(int[] gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(data, gradient);
        }
    }
}
