/*
 * Swaps a view in its parent for another view at the same index with the same layout params, and
 * can put the original back. The constructor records the held view's parent, params and index
 * once, and every later replace or reset reuses that record. If the parent's children change in
 * between, index may point at a different child. The layout-id and animation overloads inflate or
 * load resources and then call replace(View, Animation) or replace(View).
 */
package com.base.framework.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;

public class ReplaceViewTool {
    /**
     * The original view, put back by reset.
     */
    private View holdView;
    Context context;
    private ViewGroup parentView;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Child position recorded at construction; every replace and reset removes and inserts at this
     * slot.
     */
    private int index;
    private View realView;
    private boolean replaced = false;

    public ReplaceViewTool(View view) {
        this.context = view.getContext();
        this.holdView = view;
        init();
    }

    public View getCurrentView() {
        return realView;
    }

    /**
     * If the held view has no parent, parentView stays null and every replace returns false.
     */
    private void init() {
        ViewParent tempParentView = this.holdView.getParent();
        if (tempParentView == null) {
            return;
        }
        this.parentView = (ViewGroup) tempParentView;
        this.layoutParams = holdView.getLayoutParams();
        this.index = parentView.indexOfChild(holdView);
    }

    public boolean replace(@LayoutRes int layoutId) {
        // Inflating with a null root drops the layout's own root params; the held view's params
        // are applied when it is added.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        return replace(view);
    }

    public boolean replace(@LayoutRes int layoutId, @AnimRes int animId) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        return replace(view, animation);
    }

    public boolean replace(View view, @AnimRes int animId) {
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        return replace(view, animation);
    }


    public boolean replace(View view, Animation animation) {
        // realView is set before the parent check, so getCurrentView returns this view even when
        // the swap did not happen.
        realView = view;
        if (parentView == null) {
            return false;
        }
        // Removes whatever is currently at index: the held view the first time, or an earlier
        // replacement on repeated calls.
        parentView.removeViewAt(index);
        parentView.addView(realView, index, layoutParams);

        if (animation != null) {
            realView.startAnimation(animation);
        }
        replaced = true;
        return true;
    }


    public boolean replace(View view) {
        realView = view;
        if (parentView == null) {
            return false;
        }
        parentView.removeViewAt(index);
        parentView.addView(realView, index, layoutParams);
        replaced = true;
        return true;
    }

    public void reset() {
        // replaced is never set back to false, so a second reset again removes the child at index
        // and re-adds the held view.
        if (!replaced) return;
        parentView.removeViewAt(index);
        parentView.addView(holdView, index, layoutParams);
    }

    public void reset(Animation animation) {
        if (!replaced) return;
        // The animation is started on the outgoing view, which is removed right after.
        View current = parentView.getChildAt(index);
        if (current != null && animation != null) {
            current.startAnimation(animation);
        }
        parentView.removeViewAt(index);
        parentView.addView(holdView, index, layoutParams);
    }

}
