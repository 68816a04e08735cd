/*
 * Shared logic behind the rounded-corner views: it reads corner radii from XML attributes into a
 * Corner, then decides how the corners are drawn. When all four radii are equal, setCorner wraps
 * the view's outline provider in CornerViewOutlineProvider, so the view is clipped to a rounded
 * outline. When the radii differ, it restores the wrapped provider, and clipCanvas then clips each
 * draw pass to the path the caller built. clipCanvas checks which provider is installed, so both
 * methods must agree on the current radii.
 */
package com.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.base.corner.Corner;
import com.base.corner.R;

public class CornerHelper {
    public static Paint paint;

    static {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public static void init(Corner corner, Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.corner_view);
            // The general corner size is the default for each single corner, so corner 8dp with
            // corner_left_top 0 gives left-top 0, right-top 8, right-bottom 8 and left-bottom 8.
            float corner1 = a.getDimension(R.styleable.corner_view_corner, 0);
            float leftTop = a.getDimension(R.styleable.corner_view_corner_left_top, corner1);
            float leftBottom = a.getDimension(R.styleable.corner_view_corner_left_bottom, corner1);
            float rightTop = a.getDimension(R.styleable.corner_view_corner_right_top, corner1);
            float rightBottom = a.getDimension(R.styleable.corner_view_corner_right_bottom, corner1);
            a.recycle();
            // All-zero radii leave the view untouched instead of installing a zero-radius outline
            // provider.
            if (leftTop != 0 || leftBottom != 0 || rightTop != 0 || rightBottom != 0) {
                corner.setCorner(leftTop, rightTop, rightBottom, leftBottom);
            }
        }
    }

    public static void clipCanvas(Corner corner, Canvas canvas, Path roundPath) {
        if (!(corner instanceof View)) {
            return;
        }
        // An installed CornerViewOutlineProvider already clips the view to its outline, so the
        // path clip is skipped in that case.
        if (!(((View) corner).getOutlineProvider() instanceof CornerViewOutlineProvider)) {
            canvas.clipPath(roundPath);
        }
    }

    public static void setCorner(Corner corner, float lt, float rt, float rb, float lb) {
        if (corner instanceof View) {
            View view = (View) corner;
            ViewOutlineProvider outlineProvider = view.getOutlineProvider();
            // Equal radii such as (8, 8, 8, 8) fit one outline round rect; (8, 8, 0, 0) does not
            // and falls back to clipping with a path.
            if (lt == rt && lt == lb && lt == rb) {
                if (outlineProvider instanceof CornerViewOutlineProvider) {
                    ((CornerViewOutlineProvider) outlineProvider).setCorner(lt);
                    view.invalidateOutline();
                } else {
                    CornerViewOutlineProvider outlineProvider1 = new CornerViewOutlineProvider();
                    outlineProvider1.setCorner(lt);
                    // The previous provider is kept so its outline is still computed first and so
                    // it can be restored later.
                    outlineProvider1.setInnerProvider(outlineProvider);
                    view.setOutlineProvider(outlineProvider1);
                }
            } else {
                if (outlineProvider instanceof CornerViewOutlineProvider) {
                    // Only a wrapper installed here is removed; any other provider is left in
                    // place.
                    view.setOutlineProvider(((CornerViewOutlineProvider) outlineProvider).innerProvider);
                }
            }
        }
    }

    static class CornerViewOutlineProvider extends ViewOutlineProvider {

        float radius;

        public void setCorner(float radius) {
            this.radius = radius;
        }

        public void setInnerProvider(ViewOutlineProvider innerProvider) {
            this.innerProvider = innerProvider;
        }

        ViewOutlineProvider innerProvider;

        @Override
        public void getOutline(View view, Outline outline) {
            // The inner provider fills the outline first; a nonzero radius and a nonzero size then
            // replace it with the rounded rect.
            if (innerProvider != null) {
                innerProvider.getOutline(view, outline);
            }
            int width = view.getWidth();
            int height = view.getHeight();
            if (width == 0 || height == 0 || radius == 0) {
                return;
            }
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            view.setClipToOutline(true);
            view.invalidate();
        }
    }
}
