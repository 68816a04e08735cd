/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): the
 * smallest box holding the points given to its builder.
 */
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    private LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng sw;
        private LatLng ne;

        public Builder include(LatLng p) {
            sw = sw == null ? p : new LatLng(Math.min(sw.latitude, p.latitude), Math.min(sw.longitude, p.longitude));
            ne = ne == null ? p : new LatLng(Math.max(ne.latitude, p.latitude), Math.max(ne.longitude, p.longitude));
            return this;
        }

        /** Throws when no point was included. */
        public LatLngBounds build() {
            if (sw == null) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(sw, ne);
        }
    }
}
