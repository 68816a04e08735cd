/*
 * Stand-in for the zhy base-adapter library (com.zhy.adapter.recyclerview), which no registry here
 * serves: wraps an adapter with fixed header views before its rows and footer views after them.
 */
package com.zhy.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View types of the header and footer rows: the base plus the view's index. */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footViews = new ArrayList<>();
    private final RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFootView(View view) {
        footViews.add(view);
    }

    private int innerCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return BASE_ITEM_TYPE_HEADER + position;
        }
        int inner = position - headerViews.size();
        if (inner >= innerCount()) {
            return BASE_ITEM_TYPE_FOOTER + inner - innerCount();
        }
        return innerAdapter.getItemViewType(inner);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= BASE_ITEM_TYPE_HEADER && viewType < BASE_ITEM_TYPE_HEADER + headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType - BASE_ITEM_TYPE_HEADER)) {
            };
        }
        if (viewType >= BASE_ITEM_TYPE_FOOTER && viewType < BASE_ITEM_TYPE_FOOTER + footViews.size()) {
            return new RecyclerView.ViewHolder(footViews.get(viewType - BASE_ITEM_TYPE_FOOTER)) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headerViews.size();
        if (inner < 0 || inner >= innerCount()) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, inner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // In this stub, header and footer rows are not passed to the inner adapter and are not
        // made full-span in a staggered grid, and no GridLayoutManager span lookup is set; the
        // library's wrapper passes every row to the inner adapter and makes headers and footers
        // span the full width.
        if (!headerViews.contains(holder.itemView) && !footViews.contains(holder.itemView)) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + innerCount() + footViews.size();
    }
}
