/*
 * Stand-in for Huawei's map kit (com.huawei.hms.maps), a device-bound map renderer that no registry
 * here serves: the map's view. It hands its HuaweiMap to getMapAsync callers on the main thread,
 * keeps the camera across onSaveInstanceState/onCreate, and draws the map plainly (see HuaweiMap),
 * also when it is detached and only measured and laid out, e.g. for a snapshot.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final HuaweiMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new HuaweiMap(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        map.restore(savedInstanceState);
    }

    public void onStart() {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Drops what was added to the map; callbacks still pending are not delivered. */
    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public void onLowMemory() {
        map.dropIcons();
    }

    public void onSaveInstanceState(Bundle outState) {
        map.save(outState);
    }

    /** The map arrives on the main thread after this returns, as from the real kit. */
    public void getMapAsync(OnMapReadyCallback callback) {
        postUnlessDestroyed(() -> callback.onMapReady(map));
    }

    /** Runs the action on the main thread later, unless the view is destroyed by then. */
    void postUnlessDestroyed(Runnable action) {
        mainHandler.post(() -> {
            if (!destroyed) {
                action.run();
            }
        });
    }

    /** The view as drawn now, or null before it has a size. */
    Bitmap snapshotBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas, getWidth(), getHeight());
    }
}
