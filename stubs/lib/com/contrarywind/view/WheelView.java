/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry here
 * serves: a vertical wheel of text items drawn with Canvas. A drag scrolls it, a fling spins it, and
 * it settles on the nearest item, telling the listener the index it settled on.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** How the two lines around the centre item are drawn: FILL runs them across the whole width. */
    public enum DividerType {
        FILL
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int itemsVisibleCount = 5;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private boolean alphaGradient;
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = Color.LTGRAY;
    private int dividerWidth = 1;
    private int textXOffset;
    private DividerType dividerType = DividerType.FILL;

    /** Scroll position in items: item i sits in the centre when position == i. */
    private float position;
    private int selectedIndex;
    private boolean touching;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setPosition(position + distanceY / itemHeight());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float h = itemHeight();
                int count = itemsCount();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) (Math.max(count - 1, 0) * h);
                scroller.fling(0, Math.round(position * h), 0, Math.round(-velocityY), 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        setPosition(position);
        selectedIndex = getCurrentItem();
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    /** Moves the wheel to the item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        position = currentItem;
        setPosition(position);
        selectedIndex = getCurrentItem();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Any count of one or more is kept as given, so an even count stays even and the wheel is
     * measured for exactly that many rows; the library's WheelView raises an even count to the
     * next odd one and adds two rows for the partly shown top and bottom items.
     */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * The multiplier is stored as given here, even zero or below, and the row height is the text
     * size times it; the library keeps the multiplier between 1.0 and 4.0.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    /** Sets the scroll position, kept inside the items unless the wheel is cyclic. */
    private void setPosition(float value) {
        int count = itemsCount();
        if (!cyclic) {
            value = Math.max(0, Math.min(Math.max(count - 1, 0), value));
        }
        position = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < itemsCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * itemsVisibleCount) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            touching = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scroller.isFinished()) {
                settle();
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setPosition(scroller.getCurrY() / itemHeight());
            if (scroller.isFinished() && !touching) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    /** Glides to the nearest item; once there, reports it if it changed. */
    private void settle() {
        float h = itemHeight();
        int from = Math.round(position * h);
        int to = Math.round(Math.round(position) * h);
        if (from != to) {
            scroller.startScroll(0, from, 0, to - from, 200);
            postInvalidateOnAnimation();
            return;
        }
        position = Math.round(position);
        int index = getCurrentItem();
        if (index != selectedIndex && itemsCount() > 0) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + textXOffset;

        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);

        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int half = itemsVisibleCount / 2 + 1;
        int base = (int) Math.floor(position);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int k = base - half; k <= base + half + 1; k++) {
            int index = cyclic ? Math.floorMod(k, count) : k;
            if (index < 0 || index >= count) {
                continue;
            }
            float distance = Math.abs(k - position);
            if (distance > half) {
                continue;
            }
            textPaint.setColor(distance < 0.5f ? textColorCenter : textColorOut);
            if (alphaGradient) {
                textPaint.setAlpha(Math.max(0, (int) (255 * (1 - distance / half))));
            }
            float y = centerY + (k - position) * h + baselineShift;
            // Each item is shown as String.valueOf(item); the library first asks items that
            // implement its IPickerViewData interface for getPickerViewText() and uses toString()
            // only for the others.
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y, textPaint);
        }
    }
}
