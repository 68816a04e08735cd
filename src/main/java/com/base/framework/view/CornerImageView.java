/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius for each corner,
 * set through setCorner. When all four radii are zero no clipping is done. The rectangle, radii
 * array and path are created on first use and reused on later draws.
 */
package com.base.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CornerImageView  extends AppCompatImageView {
    private Path roundPath;
    private RectF roundRect;

    private int rt = 0;
    private int rb = 0;
    private int lt = 0;
    private int lb = 0;
    private float[] roundRadii;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Radii are given clockwise from top-left, the same order onDraw writes into the radii array;
     * postInvalidate lets this be called from a non-UI thread.
     */
    public void setCorner(int lt, int rt, int rb, int lb){
        this.lt = lt;
        this.rt = rt;
        this.rb = rb;
        this.lb = lb;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(lt != 0 || rt != 0 || rb != 0 || lb != 0){
            if(roundRect == null){
                roundRect = new RectF();
            }
            // The clip follows the current size on every draw, so resizing needs no extra call.
            roundRect.set(0,0,getWidth(),getHeight());

            if(roundRadii == null){
                roundRadii = new float[8];
            }
            //定义四个圆角的大小，一个圆角有x,y两个方向,四个圆角就是8个数值
            roundRadii[0] =  lt;
            // Each corner uses the same x and y radius, giving circular corners; the pairs run
            // top-left, top-right, bottom-right, bottom-left, the order Path.addRoundRect expects.
            roundRadii[1] =  lt;
            roundRadii[2] =  rt;
            roundRadii[3] =  rt;
            roundRadii[4] =  rb;
            roundRadii[5] =  rb;
            roundRadii[6] =  lb;
            roundRadii[7] =  lb;

            if(roundPath == null){
                roundPath = new Path();
            }
            roundPath.reset();

            roundPath.addRoundRect(roundRect,roundRadii, Path.Direction.CW);
            // Clipping happens before super.onDraw, so the image is cut; the background is drawn
            // by View.draw before onDraw and is not clipped.
            canvas.clipPath(roundPath);
        }
        super.onDraw(canvas);
    }
}
