package com.base.framework.view.dot;

import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.framework.R;

/**
 * Attaches a DotView overlay to a target view. Dot coordinates come from the target's bounds in
 * its parent, so the overlay must fill a container that shares that coordinate space.
 */
public class DotWrapper {
    private static final String TAG = "DotWrapper";
    public static final int TAGID = R.id.wrap;

    private View targetView;
    private DotView dotView;

    private DotWrapper(View targetView) {
        this.targetView = targetView;

        ViewParent parent = targetView.getParent();
        if (parent == null) {
            return;
        }

        ViewGroup group;
        // These parents let children overlap, so the overlay is added directly as a full-size
        // sibling. Because it is added last, it is drawn above the target.
        if (parent instanceof FrameLayout || parent instanceof RelativeLayout || parent instanceof ConstraintLayout) {
            group = (ViewGroup) parent;
        } else {
            // Otherwise the parent itself is wrapped in a new FrameLayout, and the overlay covers
            // the whole parent.
            group = wrapperWithFrameLayout((View) parent);
        }

        // Reached when the parent has no parent of its own. dotView stays null and every setter
        // does nothing.
        if (group == null) {
            return;
        }
        dotView = new DotView(targetView.getContext());

        group.addView(dotView, new ViewGroup.LayoutParams(-1, -1));
        // The tag is set only on success, so a later wrapper() call on the same view tries again.
        targetView.setTag(TAGID, this);
    }

    /**
     * 同一控件只包装一次, 之后都用这个dotWrapper进行操作
     * @param targetView 目标控件
     * @return 包装之后的DotWrapper
     */
    public static DotWrapper wrapper(View targetView) {
        if (targetView == null) {
            return null;
        }

        // Reuses the existing wrapper so one view never gets a second overlay.
        Object tag = targetView.getTag(TAGID);
        if (tag instanceof DotWrapper) {
            return (DotWrapper) tag;
        }

        return new DotWrapper(targetView);
    }


    /**
     * 使用FrameLayout包裹目标控件的父布局
     * @param targetView 目标控件的父布局
     * @return 包裹后的布局
     */
    private FrameLayout wrapperWithFrameLayout(View targetView) {
        FrameLayout wrapper = new FrameLayout(targetView.getContext());

        // Step 2, get the parent of the original view
        ViewGroup parent = (ViewGroup) targetView.getParent();

        if (parent != null) {
            // Step 3,  get the index of the original view in the parent
            int index = parent.indexOfChild(targetView);
            Log.d(TAG, "wrapperWithFrameLayout: index" + index);

            // Step 4, get its layoutParams
            ViewGroup.LayoutParams params = targetView.getLayoutParams();

            // Step 5, remove this view from it's parent
            parent.removeViewAt(index);

            // Step 6, add the wrapper back to parent, at the same index
            parent.addView(wrapper, index, params);

            // Step 7, add the original view to the wrapper
            wrapper.addView(targetView, new ViewGroup.LayoutParams(-1, -1));
            return wrapper;
        }

        return null;
    }

    /**
     * set the color of dot
     *
     * @param color This value is 0xAARRGGBB
     */
    public DotWrapper setColor(int color) {
        if (null != dotView) {
            dotView.setLineColor(color);
        }
        return this;
    }

    /**
     * set the padding of dot with Units.Px
     * <br>By default, there's only one padding,which paddingLeft=paddingRight=paddingTop=paddingBottom
     *
     * @param paddingInPx padding in px
     */
    public DotWrapper setDotPadding(int paddingInPx) {
        if (null != dotView) {
            dotView.setDotPadding(paddingInPx);
        }
        return this;
    }

    /**
     * DotView 默认竖直居中显示, 使用此方法, 改为顶部居中
     */
    public DotWrapper alignTopWithTarget() {
        if (null != dotView) {
            dotView.setAlignTopWithTarget(true);
        }
        return this;
    }

    private void checkPoint() {
        if (targetView == null || dotView == null) {
            return;
        }

        Point centerPoint = dotView.getCenterPoint();
        // (0,0) counts as unset, and the default centre is the target's top-right corner. Once a
        // centre is set, later layout changes do not move it.
        if (centerPoint == null || (centerPoint.x == 0 && centerPoint.y == 0)) {
            int x = targetView.getRight();
            int y = targetView.getTop();
            Point point = new Point(x, y);
            dotView.setCenterPoint(point);
        }
    }

    /**
     * 显示红点或者隐藏红点
     *
     * @param hint true:show, false:hide
     */
    public void setHint(final boolean hint) {
        if (dotView == null) {
            return;
        }

        // Posted so it runs after layout, when getRight() and getTop() hold real values.
        dotView.post(new Runnable() {
            @Override
            public void run() {
                checkPoint();
                if (null != dotView) {
                    dotView.setHint(hint);
                }
            }
        });
    }

    public void setMsg(final String msg) {
        if (dotView == null) {
            return;
        }

        dotView.post(new Runnable() {
            @Override
            public void run() {
                checkPoint();
                if (null != dotView) {
                    dotView.setMsg(msg);
                }
            }
        });
    }

}
