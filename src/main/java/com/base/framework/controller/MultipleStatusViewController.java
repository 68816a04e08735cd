/*
 * Swaps a target view in its parent for loading, empty or error layouts and back again, keeping
 * the same position and layout params. The Builder collects layout ids, child ids and a retry
 * callback, then attach creates the controller around a view that must already have a ViewGroup
 * parent. The first show call records the target's layout params and index; every swap removes the
 * current view and inserts the next one at the current view's index. Inflated status views are
 * cached per layout id until release, after which show calls do nothing.
 */
package com.base.framework.controller;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

public class MultipleStatusViewController {
    private static final String TAG = "MultipleStatusViewContr";
    /**
     * Cache of inflated status views keyed by layout id, so each layout is inflated at most once;
     * release sets it to null.
     */
    private SparseArray<View> views = new SparseArray<>();
    private Context context;
    private View currentView;
    private View mView;
    private int errorRetryId;
    private int emptyLayoutId;
    private int loadingLayoutId;
    private int errorLayoutId;
    private int errorIconId;
    private int errorMsgId;
    private int index;
    private ViewGroup parentView;
    private ViewGroup.LayoutParams layoutParams;
    private boolean inited = false;
    private boolean release = false;



    private RetryCallback retryCallback;


    /**
     * 重试回调
     */
    interface RetryCallback {
        void onRetry();
    }
    /**
     * Deferred until the first show so the params and index reflect the target at that moment; the
     * target must still be in parentView then. After release this does nothing, leaving
     * currentView null.
     */
    private void init() {
        if (!inited && !release) {
            layoutParams = mView.getLayoutParams();
            index = parentView.indexOfChild(mView);
            currentView = mView;
            inited = true;
        }
    }

    public static class Builder {

        private int emptyLayoutId;
        private int loadingLayoutId;
        private int errorLayoutId;
        private int errorIconId;
        private int errorMsgId;
        private int errorRetryId;
        private RetryCallback retryCallback;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setErrorRetryCallBack(RetryCallback callBack) {
            this.retryCallback = callBack;
            return this;
        }

        public Builder setErrorRetryId(int mid) {
            this.errorRetryId = mid;
            return this;
        }

        public Builder setEmptyLayout(int mid) {
            this.emptyLayoutId = mid;
            return this;
        }

        public Builder setLoadingLayout(int mid) {
            this.loadingLayoutId = mid;
            return this;
        }

        public Builder setErrorLayout(int mid) {
            this.errorLayoutId = mid;
            return this;
        }

        public Builder setErrorIconId(int mid) {
            this.errorIconId = mid;
            return this;
        }

        public Builder setErrorMsgId(int mid) {
            this.errorMsgId = mid;
            return this;
        }

        public static Builder from(Context context) {
            return new Builder(context);
        }


        /**
         * Builds and attaches in one step; throws NullPointerException when the view has no
         * ViewGroup parent.
         */
        public MultipleStatusViewController attach(View mView) {
            MultipleStatusViewController mViewController = new MultipleStatusViewController(emptyLayoutId, loadingLayoutId, errorLayoutId, errorIconId, errorMsgId, errorRetryId, retryCallback);
            mViewController.attach(context, mView);
            return mViewController;
        }
    }

    protected MultipleStatusViewController(int emptyLayoutId, int loadingLayout, int errorLayoutId, int errorIconId, int errorMsgId, int errorRetryId, RetryCallback retryCallback) {
        this.emptyLayoutId = emptyLayoutId;
        this.loadingLayoutId = loadingLayout;
        this.errorLayoutId = errorLayoutId;
        this.errorIconId = errorIconId;
        this.errorMsgId = errorMsgId;
        this.errorRetryId = errorRetryId;
        this.retryCallback = retryCallback;
    }

    protected void attach(Context context, View mView) {
        this.mView = mView;
        this.context = context;
        release = false;
        ViewParent parent = mView.getParent();
        if (parent instanceof ViewGroup) {
            parentView = (ViewGroup) parent;
        } else {
            throw new NullPointerException("parentView 为空，请检查View");
        }
    }

    public void showLoading() {
        // Zero means the layout was never configured; the call only logs and the current view
        // stays in place.
        if (loadingLayoutId == 0) {
            Log.e(TAG, "请先设置：loadingLayoutId");
            return;
        }
        show(loadingLayoutId);
    }

    public void showEmpty() {
        if (emptyLayoutId == 0) {
            Log.e(TAG, "请先设置：emptyLayoutId");
            return;
        }
        show(emptyLayoutId);
    }

    public void showError(int icon, CharSequence msg) {
        if (errorLayoutId == 0) {
            Log.e(TAG, "请先设置：errorLayoutId");
            return;
        }
        // The error layout is filled in after it is shown; currentView is null only after release,
        // when show did nothing.
        this.show(errorLayoutId);

        if (currentView == null) {
            return;
        }
        if (errorIconId != 0) {
            View v = currentView.findViewById(errorIconId);
            if (v != null) {
                // An ImageView receives the icon as its image; any other view receives it as its
                // background.
                if (v instanceof ImageView) {
                    ((ImageView) v).setImageResource(icon);
                } else {
                    v.setBackgroundResource(icon);
                }
            }
        }
        if (errorMsgId != 0) {
            View v = currentView.findViewById(errorMsgId);
            if (v != null && v instanceof TextView) {
                ((TextView) v).setText(msg);
            }
        }
        if (errorRetryId != 0 && retryCallback != null) {
            View v = currentView.findViewById(errorRetryId);
            if (v != null) {
                // Each showError call sets a new listener that replaces the previous one, so the
                // callback fires once per click.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        retryCallback.onRetry();
                    }
                });
            }
        }

    }


    public void show(int mLayoutId) {
        if (release) {
            return;

        }
        if (views != null) {
            View view = views.get(mLayoutId);
            if (view == null) {
                // Inflated with no parent, so the layout's own root params are dropped and the
                // target's recorded params are used when the view is added.
                view = LayoutInflater.from(context).inflate(mLayoutId, null);
                views.put(mLayoutId, view);
            }
            show(view);
        }
    }

    public void show(View view) {
        init();
        if (currentView == null || currentView == view) {
            return;
        }
        // The index is read again from the current view on each swap, so changes to sibling order
        // since the first show are respected.
        index = parentView.indexOfChild(currentView);
        parentView.removeView(currentView);
        if (layoutParams != null) {
            parentView.addView(view, index, layoutParams);
        } else {
            parentView.addView(view, index);
        }
        currentView = view;
    }

    public void reset() {
        // Puts the original view back at the position of whatever is currently shown.
        show(mView);
    }

    public void release() {
        // Once set, show(int) returns early and show(View) finds currentView null, so every later
        // show or reset does nothing.
        release = true;
        if (views != null) {
            views.clear();
            views = null;
        }
        layoutParams = null;
        parentView = null;
        mView = null;
        currentView = null;
        inited = false;
    }
}
