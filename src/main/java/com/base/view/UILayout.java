package com.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.gardelin.lib.vparser.util.CalcUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layout that places each child by expressions in its LayoutParams, written for a screen
 * basePx (360) units wide: "20px" is 20 units (times atom), "8pt" is 8 dp, a bare number is
 * pixels, and {alias.x} / {alias.w} / {alias.r} ... or {parent.w} refer to a sibling measured
 * before, or to this layout's content box. A child without expressions falls back to its
 * layout_width / layout_height and its left and top margins, so plain XML children work too.
 */
public class UILayout extends ViewGroup {
    /** calcValue's answer for an empty expression or one that cannot be resolved yet. */
    public static final int NOVAL = -99999999;

    /** Whether the layout keeps to the size its parent offers. */
    protected boolean limit = true;

    private Style style;
    private int baseLine;
    private float atom;
    private final HashMap<String, Double> values = new HashMap<>();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path boxPath = new Path();
    private final RectF boxRect = new RectF();

    public UILayout(Context context) {
        this(context, null);
    }

    public UILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateAtom();
    }

    /** Pixels per design unit: the screen's base line divided by basePx. */
    public float getAtom() {
        return atom;
    }

    /** The base line (pixels) the current atom was taken from. */
    public int getCurrentUIBaseLine() {
        return baseLine;
    }

    /** The base line the screen gives now: its width in portrait, its height in landscape. */
    public int requestBaseLine() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? metrics.heightPixels : metrics.widthPixels;
    }

    private void updateAtom() {
        baseLine = requestBaseLine();
        atom = (float) baseLine / (style == null || style.basePx <= 0 ? 360 : style.basePx);
    }

    /** Size, background, border and corners of the layout itself. */
    public void updateStyle(Style style) {
        this.style = style;
        updateAtom();
        if (style != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(style.bgColor);
            int border = Math.max(0, calcValue(style.borderWidth));
            if (border > 0) bg.setStroke(border, style.borderColor);
            bg.setCornerRadii(radii(style.cornerRLeftT, style.cornerRRightT, style.cornerRRightB, style.cornerRLeftB));
            setBackground(bg);
        }
        requestLayout();
    }

    /**
     * Evaluates an expression to pixels against the values of the last measure pass; NOVAL when it
     * is empty or cannot be resolved.
     */
    public int calcValue(String exp) {
        if (TextUtils.isEmpty(exp)) return NOVAL;
        try {
            double dp = getResources().getDisplayMetrics().density;
            return (int) CalcUtil.calc(exp.toCharArray(), dp, atom, values);
        } catch (Exception e) {
            return NOVAL;
        }
    }

    /** The child whose LayoutParams carry this alias, or null. */
    public View findViewByAlias(String alias) {
        if (alias == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (alias.equals(((LayoutParams) child.getLayoutParams()).alias)) return child;
        }
        return null;
    }

    private float[] radii(String lt, String rt, String rb, String lb) {
        float[] r = new float[8];
        String[] exps = {lt, rt, rb, lb};
        for (int i = 0; i < 4; i++) {
            r[i * 2] = r[i * 2 + 1] = Math.max(0, calcValue(exps[i]));
        }
        return r;
    }

    /** An empty expression gives def; one that cannot be resolved gives NOVAL. */
    private int value(String exp, int def) {
        return TextUtils.isEmpty(exp) ? def : calcValue(exp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        values.clear();
        int w = ownSize(style == null ? null : style.w, widthMeasureSpec);
        int h = ownSize(style == null ? null : style.h, heightMeasureSpec);
        int contentW = Math.max(0, (w >= 0 ? w : MeasureSpec.getSize(widthMeasureSpec)) - padW);
        int contentH = Math.max(0, (h >= 0 ? h : MeasureSpec.getSize(heightMeasureSpec)) - padH);
        put("parent", 0, 0, contentW, contentH);

        List<View> pending = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) pending.add(getChildAt(i));
        }
        // A child that refers to one measured later is retried after the others, a bounded
        // number of times; one that never resolves is laid out at 0,0 with no size.
        int tries = pending.size() * 10;
        while (!pending.isEmpty() && tries-- > 0) {
            View child = pending.remove(0);
            if (!measureUIChild(child, contentW, contentH)) pending.add(child);
        }
        for (View child : pending) {
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.left = lp.top = 0;
        }

        int right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            right = Math.max(right, lp.left + child.getMeasuredWidth());
            bottom = Math.max(bottom, lp.top + child.getMeasuredHeight());
        }
        int desiredW = w >= 0 ? w : right + padW;
        int desiredH = h >= 0 ? h : bottom + padH;
        setMeasuredDimension(limit ? resolveSize(desiredW, widthMeasureSpec) : desiredW,
                limit ? resolveSize(desiredH, heightMeasureSpec) : desiredH);
    }

    /** Own size from the style expression, else an exact spec; -1 means from the children. */
    private int ownSize(String exp, int spec) {
        int v = calcValue(exp);
        if (v >= 0) return v;
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : -1;
    }

    private boolean measureUIChild(View child, int parentW, int parentH) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int maxW = value(lp.maxWidth, Integer.MAX_VALUE);
        int maxH = value(lp.maxHeight, Integer.MAX_VALUE);
        int w = value(lp.w, lp.width == LayoutParams.MATCH_PARENT ? parentW : lp.width);
        int h = value(lp.h, lp.height == LayoutParams.MATCH_PARENT ? parentH : lp.height);
        if (maxW == NOVAL || maxH == NOVAL || w == NOVAL || h == NOVAL) return false;
        if (!TextUtils.isEmpty(lp.paddingLeft) || !TextUtils.isEmpty(lp.paddingTop)
                || !TextUtils.isEmpty(lp.paddingRight) || !TextUtils.isEmpty(lp.paddingBottom)) {
            child.setPadding(Math.max(0, value(lp.paddingLeft, 0)), Math.max(0, value(lp.paddingTop, 0)),
                    Math.max(0, value(lp.paddingRight, 0)), Math.max(0, value(lp.paddingBottom, 0)));
        }
        child.measure(childSpec(w, maxW, parentW), childSpec(h, maxH, parentH));
        int x = value(lp.x, lp.leftMargin);
        int y = value(lp.y, lp.topMargin);
        if (lp.alias != null) {
            values.put(lp.alias + ".w", (double) child.getMeasuredWidth());
            values.put(lp.alias + ".h", (double) child.getMeasuredHeight());
        }
        if (x == NOVAL || y == NOVAL) return false;
        lp.left = x;
        lp.top = y;
        if (lp.alias != null) put(lp.alias, x, y, child.getMeasuredWidth(), child.getMeasuredHeight());
        lp.border = Math.max(0, value(lp.borderWidth, 0));
        lp.radii = radii(lp.cornerRLeftT, lp.cornerRRightT, lp.cornerRRightB, lp.cornerRLeftB);
        return true;
    }

    /** A negative size (WRAP_CONTENT, or "-1") wraps the content within max and the parent. */
    private static int childSpec(int size, int max, int parent) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(Math.min(size, max), MeasureSpec.EXACTLY);
        int limit = Math.min(max, parent > 0 ? parent : Integer.MAX_VALUE);
        return limit == Integer.MAX_VALUE ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
    }

    private void put(String alias, int x, int y, int w, int h) {
        values.put(alias + ".x", (double) x);
        values.put(alias + ".y", (double) y);
        values.put(alias + ".w", (double) w);
        values.put(alias + ".h", (double) h);
        values.put(alias + ".r", (double) (x + w));
        values.put(alias + ".b", (double) (y + h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.left;
            int top = getPaddingTop() + lp.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /** Paints a child's box (background colour and border, with its corners) under it. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        boolean border = lp.border > 0 && lp.borderColor != 0;
        if (child.getVisibility() == VISIBLE && lp.radii != null && (lp.bgColor != 0 || border)) {
            boxRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            boxPath.reset();
            boxPath.addRoundRect(boxRect, lp.radii, Path.Direction.CW);
            if (lp.bgColor != 0) {
                boxPaint.setStyle(Paint.Style.FILL);
                boxPaint.setColor(lp.bgColor);
                canvas.drawPath(boxPath, boxPaint);
            }
            if (border) {
                boxPaint.setStyle(Paint.Style.STROKE);
                boxPaint.setStrokeWidth(lp.border);
                boxPaint.setColor(lp.borderColor);
                canvas.drawPath(boxPath, boxPaint);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** The layout's own box; sizes and lengths are expressions, colours are ints. */
    public static class Style {
        public int basePx = 360;
        public int bgColor;
        public int borderColor;
        public String borderWidth;
        public String cornerRLeftT;
        public String cornerRLeftB;
        public String cornerRRightT;
        public String cornerRRightB;
        public String w;
        public String h;
    }

    /**
     * A child's place and box. alias names it for the expressions of the siblings after it, and
     * for findViewByAlias.
     */
    public static class LayoutParams extends MarginLayoutParams {
        String alias, x, y, w, h, maxWidth, maxHeight;
        String paddingLeft, paddingTop, paddingRight, paddingBottom;
        String borderWidth, cornerRLeftT, cornerRLeftB, cornerRRightT, cornerRRightB;
        int bgColor, borderColor;
        // Results of the last measure pass.
        int left, top, border;
        float[] radii;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setAlias(String alias) { this.alias = alias; }
        public void setX(String x) { this.x = x; }
        public void setY(String y) { this.y = y; }
        public void setW(String w) { this.w = w; }
        public void setH(String h) { this.h = h; }
        public void setMaxWidth(String maxWidth) { this.maxWidth = maxWidth; }
        public void setMaxHeight(String maxHeight) { this.maxHeight = maxHeight; }
        public void setPaddingLeft(String paddingLeft) { this.paddingLeft = paddingLeft; }
        public void setPaddingTop(String paddingTop) { this.paddingTop = paddingTop; }
        public void setPaddingRight(String paddingRight) { this.paddingRight = paddingRight; }
        public void setPaddingBottom(String paddingBottom) { this.paddingBottom = paddingBottom; }
        public void setBgColor(int bgColor) { this.bgColor = bgColor; }
        public void setBorderColor(int borderColor) { this.borderColor = borderColor; }
        public void setBorderWidth(String borderWidth) { this.borderWidth = borderWidth; }
        public void setCornerRLeftT(String r) { this.cornerRLeftT = r; }
        public void setCornerRLeftB(String r) { this.cornerRLeftB = r; }
        public void setCornerRRightT(String r) { this.cornerRRightT = r; }
        public void setCornerRRightB(String r) { this.cornerRRightB = r; }
    }
}
