/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): a layer
 * drawn over the map; here the heat map.
 */
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    public HeatmapTileProvider provider;

    public TileOverlayOptions tileProvider(HeatmapTileProvider provider) {
        this.provider = provider;
        return this;
    }
}
