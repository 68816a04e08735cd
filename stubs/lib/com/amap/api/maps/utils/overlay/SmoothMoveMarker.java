/*
 * Stand-in for AMap's map SDK (com.amap.api; its map engine is native and Android-only): a marker
 * that moves along points at an even speed, over the whole path in the total duration. It can be
 * stopped and started again from where it stands; index is the last point it has passed.
 */
package com.amap.api.maps.utils.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            map.invalidate();
            if (progress() < 1) {
                handler.postDelayed(this, 16);
            }
        }
    };
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    /** Distance from the first point to each point, in degrees. */
    private double[] along = new double[0];
    private long durationMs = 1;
    private long movedMs;
    private long startedAt = -1;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
        map.addMoving(this);
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        along = new double[this.points.size()];
        for (int i = 1; i < along.length; i++) {
            LatLng a = this.points.get(i - 1);
            LatLng b = this.points.get(i);
            along[i] = along[i - 1] + Math.hypot(b.latitude - a.latitude, b.longitude - a.longitude);
        }
        movedMs = 0;
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
        }
        map.invalidate();
    }

    /** In seconds. */
    public void setTotalDuration(int seconds) {
        durationMs = Math.max(1, seconds * 1000L);
    }

    public void startSmoothMove() {
        if (startedAt < 0) {
            startedAt = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    public void stopMove() {
        if (startedAt >= 0) {
            movedMs += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
        handler.removeCallbacks(frame);
    }

    public void destroy() {
        stopMove();
        map.removeMoving(this);
    }

    public int getIndex() {
        double at = progress() * total();
        int i = 0;
        while (i + 1 < along.length && along[i + 1] <= at) {
            i++;
        }
        return i;
    }

    public LatLng getPosition() {
        if (points.isEmpty()) {
            return null;
        }
        int i = getIndex();
        if (i + 1 >= points.size()) {
            return points.get(i);
        }
        double step = along[i + 1] - along[i];
        double f = step == 0 ? 0 : (progress() * total() - along[i]) / step;
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        return new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
    }

    /** For the map: the marker's image, or null. */
    public Bitmap icon(Context context) {
        return descriptor == null ? null : descriptor.getBitmap(context);
    }

    private double total() {
        return along.length == 0 ? 0 : along[along.length - 1];
    }

    private double progress() {
        long moved = movedMs + (startedAt >= 0 ? SystemClock.uptimeMillis() - startedAt : 0);
        return Math.min(1, moved / (double) durationMs);
    }
}
