/*
 * Wraps another RecyclerView adapter and adds one footer row holding a load-more view supplied by
 * the caller. Positions below the inner item count go to the inner adapter, and the position right
 * after them is the footer. Binding a row close enough to the end calls requestLoadMore. That call
 * sets loading and notifies the listener, and the caller must later report loadMoreCompleted or
 * loadMoreError, since no new request starts while loading is true. The flags enable, hasMore,
 * loading and loadError are shared by the trigger check, the footer display and the row count.
 */
package com.base.framework.expand.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * All flags start false. The footer stays hidden until enable is set, and no request fires until
 * loadMoreCompleted(true) makes hasMore true.
 */
public class LoadMoreExpandWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 加载更多UI item type
     */
    public static final int ITEM_TYPE_LOAD_MORE = 2147473559;
    /**
     * 是否还有更多数据需要加载
     */
    private boolean hasMore = false;
    /**
     * 是否正在加载
     */
    private boolean loading = false;
    /**
     * 距离底部多少item时开始加载更多, 0 = 滚到底部开始加载更多
     */
    private int loadMoreOffset = 0;
    /**
     * 条目要大于等于多少条数据才开启 加载更多
     */
    private int limitCount = 2;
    /**
     * 没有更多数据时也显示加载更多
     */
    private boolean showLoadMoreWithNoMore = false;
    /**
     * 总开关
     */
    private boolean enable = false;

    /**
     * Without a listener, requestLoadMore changes no state and nothing loads.
     */
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Its item count decides where the footer row begins and whether the footer appears at all.
     */
    private RecyclerView.Adapter mInnerAdapter;
    /**
     * 加载更多
     */
    private View mLoadMoreView;
    /**
     * 是否加载失败
     */
    private boolean loadError = false;

    public LoadMoreExpandWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * @param loadMoreOffset 距离底部多少item时开始加载更多
     */
    public void setLoadMoreOffset(int loadMoreOffset) {
        // A negative offset is clamped to 0, which triggers a load only when the footer row itself
        // is bound.
        if (loadMoreOffset < 0) {
            loadMoreOffset = 0;
        }
        this.loadMoreOffset = loadMoreOffset;
    }

    public void showLoadMoreWithNoMore(boolean showLoadMoreWithNoMore) {
        this.showLoadMoreWithNoMore = showLoadMoreWithNoMore;
    }

    private boolean showLoadMore() {
        // An empty inner list shows no footer, even when enabled and a footer view is set.
        return enable && mInnerAdapter != null && mInnerAdapter.getItemCount() > 0
            && mLoadMoreView != null;
    }

    private boolean hasMore() {
        return hasMore;
    }

    private boolean isLoadMoreViewPosition(int position) {
        // Any position at or past the inner count is the footer, because getItemCount adds at most
        // one row.
        return position >= mInnerAdapter.getItemCount();
    }

    private boolean needRequestLoadMore(int position) {
        // Example: with 20 inner items, loadMoreOffset 3 and limitCount 2, binding position 17 or
        // later requests more, as long as hasMore is true and no load is running or has failed.
        // Lists shorter than limitCount never request more from binding.
        return enable && hasMore() && mInnerAdapter.getItemCount() >= limitCount
            && position >= mInnerAdapter.getItemCount() - loadMoreOffset && !loading && !loadError;
    }

    @Override
    public int getItemViewType(int position) {
        // Inner view types pass through unchanged, so the inner adapter must not use
        // ITEM_TYPE_LOAD_MORE.
        if (isLoadMoreViewPosition(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return mLoadMoreView != null ? new RecyclerView.ViewHolder(mLoadMoreView) {
            } : null;
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This check runs before the footer's early return, so binding the footer itself can start
        // a load.
        if (needRequestLoadMore(position)) {
            requestLoadMore();
        }
        if (isLoadMoreViewPosition(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    /**
     * Unlike the bind-time check, this ignores enable and loadError, so a click on the footer
     * after loadMoreError tries again.
     */
    public void requestLoadMore() {
        if (loading) {
            return;
        }
        if (!hasMore) {
            return;
        }
        if (mOnLoadMoreListener != null) {
            // loading is set before the listener runs, so a bind during the callback cannot start
            // a second request. The footer also switches to its loading state first.
            loading = true;
            validateFooterView();
            mOnLoadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * 当前页数据加载完成, 否则不会触发下一次加载更多事件
     *
     * @param hasMore 是否还有更多数据, 这里注意是总的数据源有没有更多, 不是当前页数据
     */
    public void loadMoreCompleted(boolean hasMore) {
        // Completing also turns the main switch on and clears any earlier error, which reopens
        // bind-time requests when hasMore is true.
        enable = true;
        this.hasMore = hasMore;
        loading = false;
        loadError = false;
        validateFooterView();
    }

    public void loadMoreError() {
        enable = true;
        loading = false;
        // loadError blocks bind-time requests until loadMoreCompleted clears it, and hasMore keeps
        // its previous value.
        loadError = true;
        validateFooterView();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer holder is recognised by identity with mLoadMoreView, not by view type.
        if (holder.itemView != mLoadMoreView) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        } else {
            // Makes the footer span every column of a staggered grid.
            setFullSpan(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.itemView != mLoadMoreView) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    private void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
            params.setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is counted only when it can be shown. Example: 10 inner items give 11
        // rows, and position 10 is the footer.
        return mInnerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    private void validateFooterView() {
        if (!showLoadMore()) {
            return;
        }
        // Only footer views that implement LoadMoreHolder receive state updates or visibility
        // changes; a plain View is left as it is.
        if (mLoadMoreView instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder)mLoadMoreView;
            if (loading) {
                loadMoreHolder.loading();
            } else {
                loadMoreHolder.loadingEnd(hasMore);
            }
            // Example: when not loading, with hasMore false and showLoadMoreWithNoMore false, the
            // footer becomes INVISIBLE, so it keeps its row space but draws nothing.
            mLoadMoreView.setVisibility(
                (loading || hasMore || showLoadMoreWithNoMore) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public LoadMoreExpandWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        if (loadMoreListener != null) {
            this.mOnLoadMoreListener = loadMoreListener;
        }
        return this;
    }

    public LoadMoreExpandWrapper setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        if (loadMoreView != null) {
            // A footer click runs requestLoadMore, so the footer acts as a manual trigger or a
            // retry.
            loadMoreView.setOnClickListener(view -> requestLoadMore());
        }
        return this;
    }


    /**
     * Left empty, so this call is not forwarded to the inner adapter.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    /**
     * Called at most once for each load cycle; the handler must finish the cycle with
     * loadMoreCompleted or loadMoreError.
     */
    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * validateFooterView calls loading() while a request runs and loadingEnd(hasMore) otherwise.
     */
    public interface LoadMoreHolder {

        void loading();

        void loadingEnd(boolean hasMore);
    }
}
