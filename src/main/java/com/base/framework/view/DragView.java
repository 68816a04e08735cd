/*
 * Draws the indicator at the end of a horizontal drag: an arrow bitmap on the left and a short
 * text beside it. setStatus switches between the drag and release states, swapping the text and
 * setting a target arrow angle of 0 or 180 degrees. onDraw turns the arrow 30 degrees per frame
 * toward that target and invalidates itself until the target is reached. All sizes are dp values
 * converted to pixels when the fields are initialized.
 */
package com.base.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.base.framework.R;

public class DragView extends View {
    public static final int STATUS_DRAG = 0;
    public static final int STATUS_RELEASE=1;

    private static final String DRAG_TXT = "左滑查看更多";
    private static final String RELEASE_TXT="释放查看更多";

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap arrowBitmap;
    private Rect imageRect;
    private Rect imageRst;
    private float rotate = 0;

    /**
     * Field initializers run after View's constructor, so getResources is available to dpToPx
     * here.
     */
    private int paddingLeft = dpToPx(10);
    private int arrowH = dpToPx(24);
    private int space = dpToPx(10);
    private int textSize = dpToPx(12);

    private TextPaint txtPaint;
    private StaticLayout staticLayout;
    private String txt;
    private float targetRotate = 0;
    private int status = STATUS_DRAG;

    public DragView(Context context) {
        this(context,null);
    }

    public DragView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(0xFF333333);
        paint.setDither(true);
        txtPaint = new TextPaint(paint);

        arrowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_arrow);
        imageRect = new Rect(0,0,arrowBitmap.getWidth(), arrowBitmap.getHeight());
        txt = DRAG_TXT;
        // The layout width equals the text size, so the text wraps into a column about one
        // character wide.
        staticLayout = new StaticLayout(txt, txtPaint, textSize, Layout.Alignment.ALIGN_CENTER, 1.0f,0 , true);
        // Zero-height rect until onSizeChanged computes the real arrow bounds.
        imageRst = new Rect(paddingLeft,0,0,0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centers the arrow square vertically; for example, at height 300px with arrowH 72px and
        // paddingLeft 30px the rect is left 30, top 114, right 102, bottom 186.
        imageRst = new Rect(paddingLeft,(getHeight()-arrowH)/2,arrowH+paddingLeft,(getHeight()-arrowH)/2+arrowH );
    }

    public void setStatus(int ms){
        // A repeated status returns early, skipping the layout rebuild and redraw; a value other
        // than the two constants is stored but changes neither text nor target.
        if(status == ms) return;
        status = ms;
        switch (status){
            case STATUS_DRAG:
                txt = DRAG_TXT;
                staticLayout = new StaticLayout(txt, txtPaint, textSize, Layout.Alignment.ALIGN_CENTER, 1.0f,0 , true);
                targetRotate = 0;
                break;
            case STATUS_RELEASE:
                txt = RELEASE_TXT;
                staticLayout = new StaticLayout(txt, txtPaint, textSize, Layout.Alignment.ALIGN_CENTER, 1.0f,0 , true);
                targetRotate = 180;
                break;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Rotates around the center of the arrow rect; >>1 halves the coordinate sums.
        canvas.rotate(rotate,(imageRst.left+imageRst.right)>>1,(imageRst.top+imageRst.bottom)>>1);
        canvas.drawBitmap(arrowBitmap,imageRect,imageRst,paint);

        canvas.restore();

        // Moves the text origin past the arrow and spacing, and centers the text block vertically.
        canvas.translate(paddingLeft+arrowH+space,(getHeight()-staticLayout.getHeight())>>1);
        staticLayout.draw(canvas);
        // Steps of 30 divide 180 evenly, so from 0 the arrow reaches 180 in six frames and the
        // equality check stops the loop; if the status flips midway it turns back from its current
        // angle.
        if(rotate!=targetRotate){
            if(rotate>targetRotate){
                rotate -= 30;
            }else{
                rotate += 30;
            }
            rotate = rotate%360;
            this.invalidate();
        }
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, for example 12dp at density 1.33
     * gives 15.96 + 0.5, which becomes 16.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

}
