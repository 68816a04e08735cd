/*
 * Stand-in for Huawei's map kit (com.huawei.hms.maps), a device-bound map renderer that no registry
 * here serves. The real map draws tiles; this one keeps what the app adds (markers, lines, circles,
 * camera, style) and draws it plainly in Web Mercator over a background in the style's land colour:
 * circles sized in metres, lines, and each marker's image at its anchor and rotation. Camera moves
 * happen at once; a move that fits a box waits until the view has a size.
 */
package com.huawei.hms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.huawei.hms.maps.model.CircleOptions;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the markers, lines, circles, style and camera the app sets, and paints them itself
 * whenever MapView calls draw. Points are placed in Web Mercator around the camera target, with
 * the world 256 dp across at zoom 0 and doubling with each zoom step. A box fit from moveCamera is
 * held until the view has a size; it is then applied by the first call to moveCamera, draw or
 * toScreenLocation that sees one. save and restore carry only the target and zoom through a
 * Bundle. Images made from resources are cached until dropIcons empties the cache.
 */
public class HuaweiMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
    private static final int DEFAULT_BACKGROUND = 0xFFE8E4DC;
    private static final String KEY_LAT = "hms_map_camera_lat";
    private static final String KEY_LNG = "hms_map_camera_lng";
    private static final String KEY_ZOOM = "hms_map_camera_zoom";

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final Map<Integer, Bitmap> resourceIcons = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapStyleOptions style;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 3;
    /** A box to fit once the view has a size. */
    private CameraUpdate pendingBounds;

    HuaweiMap(MapView view) {
        this.view = view;
    }

    public void setMapStyle(MapStyleOptions style) {
        this.style = style;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The kit returns a Marker handle here, and a Polyline or Circle from the next two adds. These
     * return nothing, so shapes cannot be changed or removed one at a time, only all together
     * through clear.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
        view.invalidate();
    }

    /** Removes the markers, lines and circles; camera and style stay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            pendingBounds = update;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                fitPendingBounds(view.getWidth(), view.getHeight());
            }
        } else {
            pendingBounds = null;
            target = update.target;
            if (!Float.isNaN(update.zoom)) {
                zoom = update.zoom;
            }
        }
        view.invalidate();
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The map has nothing to load, so the callback runs on the main thread right after this. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            view.postUnlessDestroyed(callback::onMapLoaded);
        }
    }

    /** Hands a Bitmap of the map view as drawn (null before it has a size) to the callback. */
    public void snapshot(SnapshotReadyCallback callback) {
        view.postUnlessDestroyed(() -> callback.onSnapshotReady(view.snapshotBitmap()));
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    Point toScreenLocation(LatLng point) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (pendingBounds != null && width > 0 && height > 0) {
            fitPendingBounds(width, height);
        }
        return new Point(Math.round(screenX(point, width)), Math.round(screenY(point, height)));
    }

    void save(Bundle out) {
        if (out != null) {
            out.putDouble(KEY_LAT, target.latitude);
            out.putDouble(KEY_LNG, target.longitude);
            out.putFloat(KEY_ZOOM, zoom);
        }
    }

    void restore(Bundle saved) {
        if (saved != null && saved.containsKey(KEY_ZOOM)) {
            target = new LatLng(saved.getDouble(KEY_LAT), saved.getDouble(KEY_LNG));
            zoom = saved.getFloat(KEY_ZOOM);
        }
    }

    void dropIcons() {
        resourceIcons.clear();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** Pixels across the whole world at the current zoom. */
    private double worldSize() {
        return 256 * density() * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    private float screenX(LatLng point, int width) {
        return (float) (width / 2.0 + (worldX(point.longitude) - worldX(target.longitude)) * worldSize());
    }

    private float screenY(LatLng point, int height) {
        return (float) (height / 2.0 + (worldY(point.latitude) - worldY(target.latitude)) * worldSize());
    }

    /** Centres the pending box and takes the largest zoom at which it fits inside the padding. */
    private void fitPendingBounds(int width, int height) {
        LatLngBounds bounds = pendingBounds.bounds;
        int padding = pendingBounds.padding;
        pendingBounds = null;
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        target = new LatLng(latitudeOf((north + south) / 2),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double base = 256 * density();
        double fit = Double.POSITIVE_INFINITY;
        if (east > west) {
            fit = Math.min(fit, Math.max(1, width - 2 * padding) / ((east - west) * base));
        }
        if (south > north) {
            fit = Math.min(fit, Math.max(1, height - 2 * padding) / ((south - north) * base));
        }
        if (!Double.isInfinite(fit)) {
            zoom = (float) Math.max(2, Math.min(20, Math.log(fit) / Math.log(2)));
        }
    }

    void draw(Canvas canvas, int width, int height) {
        if (pendingBounds != null && width > 0 && height > 0) {
            fitPendingBounds(width, height);
        }
        canvas.drawColor(style != null && style.backgroundColor != null ? style.backgroundColor : DEFAULT_BACKGROUND);
        for (CircleOptions circle : circles) {
            if (circle.center == null) {
                continue;
            }
            float x = screenX(circle.center, width);
            float y = screenY(circle.center, height);
            float r = (float) (circle.radius * worldSize()
                    / (EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(circle.center.latitude))));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.fillColor);
            canvas.drawCircle(x, y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.strokeWidth);
            paint.setColor(circle.strokeColor);
            canvas.drawCircle(x, y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (PolylineOptions line : polylines) {
            Path path = new Path();
            for (int i = 0; i < line.points.size(); i++) {
                LatLng p = line.points.get(i);
                if (i == 0) {
                    path.moveTo(screenX(p, width), screenY(p, height));
                } else {
                    path.lineTo(screenX(p, width), screenY(p, height));
                }
            }
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (MarkerOptions marker : markers) {
            if (marker.position == null) {
                continue;
            }
            float x = screenX(marker.position, width);
            float y = screenY(marker.position, height);
            Bitmap icon = iconOf(marker);
            canvas.save();
            canvas.rotate(marker.rotation, x, y);
            if (icon != null) {
                canvas.drawBitmap(icon, x - marker.anchorU * icon.getWidth(), y - marker.anchorV * icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 6 * density(), paint);
            }
            canvas.restore();
        }
    }

    private Bitmap iconOf(MarkerOptions marker) {
        if (marker.icon == null) {
            return null;
        }
        if (marker.icon.bitmap != null) {
            return marker.icon.bitmap;
        }
        int res = marker.icon.resourceId;
        if (!resourceIcons.containsKey(res)) {
            Bitmap bitmap = null;
            try {
                Drawable drawable = view.getContext().getDrawable(res);
                if (drawable != null) {
                    int w = Math.max(1, drawable.getIntrinsicWidth());
                    int h = Math.max(1, drawable.getIntrinsicHeight());
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, w, h);
                    drawable.draw(new Canvas(bitmap));
                }
            } catch (RuntimeException e) {
                bitmap = null;
            }
            resourceIcons.put(res, bitmap);
        }
        return resourceIcons.get(res);
    }
}
