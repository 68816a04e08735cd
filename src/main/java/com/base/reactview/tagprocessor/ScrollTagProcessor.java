/*
 * Shows the bean's items in the RecyclerView inside an InnerHScrollView, with each row rendered as
 * a ReactView. Every update installs a new adapter over the item list. It also replaces all item
 * decorations with one that adds left and right spacing when interSpace computes above zero.
 */
package com.base.reactview.tagprocessor;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.base.reactview.view.InnerHScrollView;

import java.util.List;

public class ScrollTagProcessor implements TagProcessor<InnerHScrollView> {
    @Override
    public InnerHScrollView generateView(ReactView parent, Context context, ReactBean bean) {
        return new InnerHScrollView(parent.getContext());
    }

    @Override
    public void updateView(InnerHScrollView v, ReactView parent, ReactBean bean) {
        RecyclerView recyclerView = v.getRecyclerView();
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            List<ReactBean> items;

            @Override
            public int getItemViewType(int position) {
                // The view type is the bean's hash code, so a row view is reused only for
                // positions whose beans hash alike; a null list reports zero rows, so the list is
                // never read when null.
                return items == null ? 0 : items.get(position).hashCode();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ReactView itemView = new ReactView(parent.getContext());
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder.itemView instanceof ReactView) {
                    // The update is skipped when the row already shows this exact bean instance,
                    // so rebinding the same bean does not rebuild the row.
                    ReactBean nowBean = ReactView.getParsedReactBean(holder.itemView);
                    ReactBean targetBean = items.get(position);
                    if (nowBean != targetBean) {
                        ((ReactView) holder.itemView).update(targetBean);
                    }
                }
            }

            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }

            // Returns the adapter so it can be created and filled in one expression.
            public RecyclerView.Adapter setItems(List<ReactBean> items) {
                this.items = items;
                return this;
            }
        }.setItems(bean.items));
        int space = parent.calcValue(bean.interSpace);
        int count = recyclerView.getItemDecorationCount();
        // Removing index 0 count times empties the list even though the indices shift after each
        // removal.
        for (int i = 0; i < count; i++) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (space > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    // Example: space 10 gives the first item 10 on both sides and each later item
                    // 10 on its right only, so the gaps between items are 10 rather than 20.
                    if (itemPosition == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                }
            });
        }
    }
}
