/*
 * Wraps another adapter and can replace the whole list with one row showing a status view. That
 * happens when a non-zero status is selected, a view is registered for it, and the inner adapter
 * has no more than ignoreCount items. Otherwise each call goes to the inner adapter unchanged.
 * isInStatus is checked again on every call, and setCurrentStatus does not notify, so the caller
 * must refresh the adapter after changing the status.
 */
package com.base.framework.expand.recycler;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashMap;

public class MultiStatusWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter mInnerAdapter;
    private static final String TAG = "MultiStatusWrapper";

    public MultiStatusWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * itemCount sets the threshold; with 3, an inner list of up to 3 items is hidden behind the
     * status view.
     */
    public MultiStatusWrapper(RecyclerView.Adapter adapter,int itemCount) {
        mInnerAdapter = adapter;
        ignoreCount = itemCount;
    }

    public void setCurrentStatus(int type) {
        currentStatus = type;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * 添加状态数据,当数据数量小于等于此值时显示
     */
    private int ignoreCount = 0;

    public void addStatusView(int type, View view) {
        // 0 means no status, so it is rejected with a log message and nothing is stored.
        if (type == 0) {
            Log.e(TAG, "status 状态不允许为0 ");
        } else {
            if (statusViews == null) {
                statusViews = new HashMap<>();
            }
            // Registering a type again replaces its earlier view.
            statusViews.put(type, view);
        }
    }

    //其它类型为当前的type
    public static final int ITEM_TYPE_MULTI_VIEW = 2147283658;
    //默认
    private int currentStatus = 0;
    private HashMap<Integer, View> statusViews;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isInStatus()) {
            // Falls back to an empty View when the status was registered with a null view.
            View view = statusViews != null ? statusViews.get(currentStatus) : null;
            if (view == null) {
                view = new View(parent.getContext());
            }
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    private boolean isInStatus() {
        // Example: with ignoreCount 0 and status 2 registered, the status row shows only while the
        // inner list is empty; once one item arrives, the inner rows come back.
        return currentStatus != 0 && statusViews != null && statusViews.containsKey(currentStatus) && mInnerAdapter.getItemCount() <= ignoreCount;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isInStatus()) {
            // Makes the status row span every column of a staggered grid.
            setFullSpan(holder);
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isInStatus()) {
            // Adding the status gives each status its own view type, so a holder made for one
            // status is not reused for another.
            return ITEM_TYPE_MULTI_VIEW + currentStatus;
        } else {
            return mInnerAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isInStatus()) {
            // The status row has nothing to bind.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (isInStatus()) {
            // Shows exactly one row, whatever the inner count below the threshold.
            return 1;
        } else {
            return mInnerAdapter.getItemCount();
        }
    }
}
