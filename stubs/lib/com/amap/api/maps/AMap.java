/*
 * Stand-in for AMap's map SDK (com.amap.api, served as com.amap.api:3dmap, whose map engine is an
 * Android-only native library: on the JVM it ignores camera moves, draws nothing and calls AMap's
 * servers). The real map draws tiles; this one keeps what the app adds (markers, lines, heat maps,
 * moving markers) and draws it in Web Mercator over a plain ground, dark for the night map type.
 * Camera moves happen at once; those that need the view's size wait until it has one.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final int MAP_TYPE_NIGHT = 3;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> lines = new ArrayList<>();
    private final List<HeatmapTileProvider> heatMaps = new ArrayList<>();
    private final List<SmoothMoveMarker> moving = new ArrayList<>();
    /** Moves made before the view had a size, in order. */
    private final List<CameraUpdate> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mapType = 1;
    /** AMap opens on Beijing. */
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    /** The plain ground has no buildings to show. */
    public void showBuildings(boolean show) {
    }

    public void reloadMap() {
        view.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void addPolyline(PolylineOptions options) {
        lines.add(options);
        view.invalidate();
    }

    public void addTileOverlay(TileOverlayOptions options) {
        heatMaps.add(options.provider);
        view.invalidate();
    }

    /** Removes all that was added, moving markers too; the camera stays. */
    public void clear() {
        markers.clear();
        lines.clear();
        heatMaps.clear();
        for (SmoothMoveMarker marker : new ArrayList<>(moving)) {
            marker.destroy();
        }
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (!pending.isEmpty() || (update.bounds != null && view.getWidth() == 0)) {
            pending.add(update);
        } else {
            apply(update);
        }
        view.invalidate();
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** For SmoothMoveMarker: what moves on this map and where it draws. */
    public void addMoving(SmoothMoveMarker marker) {
        moving.add(marker);
    }

    public void removeMoving(SmoothMoveMarker marker) {
        moving.remove(marker);
        view.invalidate();
    }

    public void invalidate() {
        view.invalidate();
    }

    void sized() {
        if (view.getWidth() > 0) {
            for (CameraUpdate update : pending) {
                apply(update);
            }
            pending.clear();
        }
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null) {
            fit(update);
            return;
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        zoom = Math.max(3, Math.min(20, zoom + update.zoomBy));
    }

    /** Centres the box and takes the largest zoom at which it fits inside the padding. */
    private void fit(CameraUpdate update) {
        int[] pad = update.padding;
        double west = worldX(update.bounds.southwest.longitude);
        double east = worldX(update.bounds.northeast.longitude);
        double north = worldY(update.bounds.northeast.latitude);
        double south = worldY(update.bounds.southwest.latitude);
        target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - (north + south))))),
                (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        double base = 256 * density();
        double scale = Math.min(
                Math.max(1, view.getWidth() - pad[0] - pad[1]) / Math.max(east - west, 1e-9),
                Math.max(1, view.getHeight() - pad[2] - pad[3]) / Math.max(south - north, 1e-9)) / base;
        zoom = (float) Math.max(3, Math.min(20, Math.log(scale) / Math.log(2)));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF screen(LatLng p) {
        double size = 256 * density() * Math.pow(2, zoom);
        return new PointF((float) (view.getWidth() / 2.0 + (worldX(p.longitude) - worldX(target.longitude)) * size),
                (float) (view.getHeight() / 2.0 + (worldY(p.latitude) - worldY(target.latitude)) * size));
    }

    void draw(Canvas canvas) {
        canvas.drawColor(mapType == MAP_TYPE_NIGHT ? 0xFF1B1F2A : 0xFFE8E4DC);
        paint.setStyle(Paint.Style.FILL);
        for (HeatmapTileProvider heat : heatMaps) {
            int hot = heat.gradient[heat.gradient.length - 1];
            paint.setColor(Color.argb(48, Color.red(hot), Color.green(hot), Color.blue(hot)));
            for (LatLng p : heat.data) {
                PointF s = screen(p);
                canvas.drawCircle(s.x, s.y, 12 * density(), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : lines) {
            Path path = new Path();
            for (LatLng p : line.points) {
                PointF s = screen(p);
                if (path.isEmpty()) {
                    path.moveTo(s.x, s.y);
                } else {
                    path.lineTo(s.x, s.y);
                }
            }
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (MarkerOptions marker : markers) {
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(view.getContext());
            drawMarker(canvas, marker.position, icon, marker.anchorU, marker.anchorV);
        }
        for (SmoothMoveMarker marker : moving) {
            drawMarker(canvas, marker.getPosition(), marker.icon(view.getContext()), 0.5f, 0.5f);
        }
    }

    private void drawMarker(Canvas canvas, LatLng position, Bitmap icon, float anchorU, float anchorV) {
        if (position == null) {
            return;
        }
        PointF s = screen(position);
        if (icon != null) {
            canvas.drawBitmap(icon, s.x - anchorU * icon.getWidth(), s.y - anchorV * icon.getHeight(), null);
        } else {
            paint.setColor(Color.RED);
            canvas.drawCircle(s.x, s.y, 6 * density(), paint);
        }
    }
}
