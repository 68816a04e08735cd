/*
 * Puts a pull-to-refresh layout with a paged RecyclerView where a placeholder view sat, and feeds
 * it page by page from one or more Observable request sources. The builder-style setters only
 * record settings; replace() swaps the views and initLayout() reads the settings to stack the
 * adapter wrappers. onRefresh and onLoadMoreRequested both go through requestData and
 * processResponse. The subclass's haveNext, getNextParam and getListByData read each response to
 * decide the next page, the next source and the items that addData shows. The shared fields
 * currentSource, currentSourceIndex, nextParam, isRefresh and hasMore carry the paging state
 * between calls.
 */
package com.base.framework.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.framework.expand.recycler.LoadMoreExpandWrapper;
import com.base.framework.expand.recycler.LoadMoreView;
import com.base.framework.expand.recycler.MultiStatusWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RecycleViewRefreshLoadWrapper<I, T> implements OnRefreshListener, LoadMoreExpandWrapper.OnLoadMoreListener {


    /**
     * Takes the paging parameter, which is null for a source's first page, and returns the
     * response stream for that page.
     */
    public interface RequestSource<I> {
        Observable<I> requestData(Object param);
    }

    public interface ItemClick<K> {
        void onClick(View itemView, RecyclerView.ViewHolder holder, K data, int position);
    }

    /**
     * Lets a caller add its own adapter layer; initLayout applies it after the status wrapper and
     * before the load-more and header/footer layers.
     */
    public interface AdapterWrapper {
        RecyclerView.Adapter wrap(RecyclerView.Adapter adapter);
    }

    private static final String TAG = "RecycleViewRefreshLoadW";
    private static final int LAYOUT_ID = com.base.framework.R.layout.view_bundle_recycleview;
    private static final int REFRESH_ID = com.base.framework.R.id.refreshLayout;
    private static final int RECYCLERVIEW_ID = com.base.framework.R.id.recyclerView;
    private Context context;
    private View replaceView;
    private ViewGroup parentView;
    private int viewIndex;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultiItemTypeAdapter<T> adapter;
    private RecyclerView.Adapter usedAdapter;
    private RecyclerView.ItemDecoration itemDecoration;
    private boolean notRecycler;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Handed to LoadMoreExpandWrapper as its load-more offset; a change only takes effect if made
     * before initLayout.
     */
    private int loadMoreOffset = 4;
    private ItemClick<T> onItemClick;
    private ItemClick<T> onItemLongClick;
    private AdapterWrapper adapterWrapper;
    private ArrayList<ItemViewDelegate<T>> itemViewDelegates = new ArrayList<>();
    private ArrayList<View> headerViews = new ArrayList<>();
    private ArrayList<View> footViews = new ArrayList<>();
    private View emptyView;
    private View firstLoadingView;
    private View firstErrorView;
    private View loadMoreView;
    private HeaderAndFooterWrapper<T> headerAndFooterWrapper;
    private LoadMoreExpandWrapper lmAdapter;
    private ArrayList<RequestSource<I>> requestSources;
    /**
     * The source being paged, or null when no source is registered or every source has run out.
     */
    protected RequestSource<I> currentSource = null;
    private MultiStatusWrapper multiStatusWrapper;
    private boolean needRefresh = true;
    private boolean needLoadMore = true;
    private boolean replaced = false;
    private boolean inited = false;
    /**
     * Parameter for the next request; null asks the current source for its first page.
     */
    private Object nextParam;
    /**
     * Tells addData to replace the list instead of appending; onRefresh sets it and the first
     * addData afterwards clears it.
     */
    protected boolean isRefresh = true;
    protected boolean hasMore = false;
    private boolean released = false;
    Disposable currentDisposable;
    /**
     * Position of currentSource in requestSources; it only grows as sources run out, until a
     * refresh resets it to 0.
     */
    protected int currentSourceIndex = 0;

    /**
     * Keys for the status views registered with MultiStatusWrapper; STATUS_DEFAULT has no view of
     * its own and shows the normal list.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_FIRST_LOADING = 2;
    public static final int STATUS_FIRST_ERROR = 3;


    public RecycleViewRefreshLoadWrapper(Context context, View replaceView) {
        this.context = context;
        this.replaceView = replaceView;
    }

    @Override
    public void onLoadMoreRequested() {
        requestData();
    }

    /**
     * Restarts paging from the first source and page. Disposing the pending request first keeps an
     * old response from being added to the list being reloaded, and leaves isLoading false so that
     * the requestData at the end is not skipped.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if(isLoading()){
            currentDisposable.dispose();
        }
        isRefresh = true;
        currentSourceIndex = 0;
        currentSource = getRequestSource(0);
        nextParam = null;
        hasMore = false;
        // Load-more stays off until the response comes in, when addData or loadError calls
        // loadMoreCompleted with the new hasMore.
        if (lmAdapter != null) {
            lmAdapter.setEnable(false);
        }
        requestData();
    }

    /**
     * Reports hasMore to the load-more footer before the full redraw, so the footer shows the
     * current paging state.
     */
    public void notifyDataSetChanged() {
        if (lmAdapter != null) {
            lmAdapter.loadMoreCompleted(haveMore());
        }
        usedAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(int startPos){
        if (lmAdapter != null) {
            lmAdapter.loadMoreCompleted(haveMore());
        }
        startPos += headerViews.size();
        usedAdapter.notifyDataSetChanged();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerView.Adapter getUsedAdapter() {
        return usedAdapter;
    }

    /**
     * Gives an empty list until initLayout has built the adapter.
     */
    public List<T> getData() {
        if (adapter != null) {
            return adapter.getDatas();
        }
        return Collections.emptyList();
    }

    /**
     * Needs initLayout to have run, since it uses the adapter directly; it does not notify, so
     * callers must follow it with notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        adapter.getDatas().clear();
        if (data != null) {
            adapter.getDatas().addAll(data);
        }
    }

    public void setNotRecycler(boolean notRecycler) {
        this.notRecycler = notRecycler;
    }

    public RecycleViewRefreshLoadWrapper replace() {
        return replace(LAYOUT_ID, RECYCLERVIEW_ID);
    }

    /**
     * Needs replaceView to be attached to a parent ViewGroup. The layout is inflated without a
     * root, then added at the placeholder's old index with its layout params, so it takes the
     * exact same slot.
     */
    public RecycleViewRefreshLoadWrapper replace(int layoutId, int recycleViewId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        refreshLayout = (SmartRefreshLayout) inflater.inflate(layoutId, null);
        recyclerView = refreshLayout.findViewById(recycleViewId);

        parentView = (ViewGroup) replaceView.getParent();
        ViewGroup.LayoutParams params = replaceView.getLayoutParams();
        viewIndex = parentView.indexOfChild(replaceView);
        parentView.removeView(replaceView);
        parentView.addView(refreshLayout, viewIndex, params);

        replaced = true;

        return this;
    }

    /**
     * Loads straight away through onRefresh with no pull animation, running replace and initLayout
     * first if they have not run yet.
     */
    public RecycleViewRefreshLoadWrapper<I, T> load() {
        if (!replaced) {
            replace();
        }

        if (!inited) {
            initLayout();
        }
        onRefresh(refreshLayout);
        return this;
    }

    /**
     * Starts the refresh layout's own animated refresh; because initLayout registered this object
     * as the refresh listener, the layout then calls onRefresh.
     */
    public RecycleViewRefreshLoadWrapper<I, T> autoRefresh() {
        if (!replaced) {
            replace();
        }

        if (!inited) {
            initLayout();
        }
        refreshLayout.autoRefresh(0, 250, 1f, true);
        return this;
    }


    /**
     * Turns the recorded settings into views and adapters, so the setters below must be called
     * before this. Adapters nest from the inside out: the data adapter, the status wrapper (only
     * if some status view is set), the custom wrapper, the load-more wrapper, and the
     * header/footer wrapper last. usedAdapter is the outermost layer, and it is the one to notify
     * for redraws.
     */
    public RecycleViewRefreshLoadWrapper<I, T> initLayout() {
        refreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is switched off because paging comes from
        // LoadMoreExpandWrapper, which calls onLoadMoreRequested on this object.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(needRefresh);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context);
        }
        recyclerView.setLayoutManager(layoutManager);

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        adapter = new MultiItemTypeAdapter<>(context, new ArrayList<>());
        for (ItemViewDelegate<T> delegate : itemViewDelegates) {
            adapter.addItemViewDelegate(delegate);
        }
        // The non-recycling flag is passed on only when no item delegates were added.
        if (notRecycler && itemViewDelegates.isEmpty()) {
            adapter.setNotRecycler(notRecycler);
        }
        usedAdapter = adapter;


        if (emptyView != null || firstLoadingView != null || firstErrorView != null) {
            multiStatusWrapper = new MultiStatusWrapper(usedAdapter,headerViews.size() + footViews.size());
            if (emptyView != null) {
                multiStatusWrapper.addStatusView(STATUS_EMPTY, emptyView);
            }
            if (firstErrorView != null) {
                multiStatusWrapper.addStatusView(STATUS_FIRST_ERROR, firstErrorView);
            }
            if (firstLoadingView != null) {
                multiStatusWrapper.addStatusView(STATUS_FIRST_LOADING, firstLoadingView);
            }
            usedAdapter = multiStatusWrapper;
        }

        if (adapterWrapper != null) {
            usedAdapter = adapterWrapper.wrap(usedAdapter);
        }

        if (needLoadMore) {
            lmAdapter = new LoadMoreExpandWrapper(usedAdapter);
            if (loadMoreView == null) {
                loadMoreView = new LoadMoreView(context);
            }
            lmAdapter.setLoadMoreView(loadMoreView);
            lmAdapter.setLoadMoreOffset(loadMoreOffset);
            lmAdapter.setOnLoadMoreListener(this);
            usedAdapter = lmAdapter;
        }

        // Headers are the outermost layer, so each adapter position is shifted by
        // headerViews.size(); the click handlers and addData subtract or add that count.
        if (headerViews.size() > 0 || footViews.size() > 0) {
            headerAndFooterWrapper = new HeaderAndFooterWrapper<>(usedAdapter);
            for (View view : headerViews) {
                headerAndFooterWrapper.addHeaderView(view);
            }
            for (View view : footViews) {
                headerAndFooterWrapper.addFootView(view);
            }
            usedAdapter = headerAndFooterWrapper;
        }

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onItemClick != null) {
                    // Turns an adapter position into a data index. For example, with 2 headers
                    // position 2 is index 0; headers and any position past the data give an
                    // out-of-range index and are ignored.
                    int index = position - headerViews.size();
                    if (index < 0 || adapter == null || adapter.getDatas() == null || index >= adapter.getDatas().size()) {
                        return;
                    }
                    T data = adapter.getDatas().get(index);
                    onItemClick.onClick(view, holder, data, index);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onItemLongClick != null) {
                    int index = position - headerViews.size();
                    if (index < 0 || adapter == null || adapter.getDatas() == null || index >= adapter.getDatas().size()) {
                        return false;
                    }
                    T data = adapter.getDatas().get(index);
                    onItemLongClick.onClick(view, holder, data, index);
                    // Returns true only when the long click reached a data item and the callback
                    // ran.
                    return true;
                }
                return false;
            }
        });
        recyclerView.setAdapter(usedAdapter);
        inited = true;
        return this;
    }


    public RecycleViewRefreshLoadWrapper<I, T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
        this.itemDecoration = decoration;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> addItemViewDelegates(ItemViewDelegate<T> delegates) {
        itemViewDelegates.add(delegates);
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setOnItemClick(ItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setOnItemLongClick(ItemClick<T> onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> addHeaderView(View headerView) {
        headerViews.add(headerView);
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> addFootView(View footView) {
        footViews.add(footView);
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setFirstErrorView(View errorView) {
        this.firstErrorView = errorView;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setFirstLoadingView(View loadingView) {
        this.firstLoadingView = loadingView;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        return this;
    }

    /**
     * Sources are used in the order they were added; once one reports no next page, paging moves
     * on to the next.
     */
    public RecycleViewRefreshLoadWrapper<I, T> addRequestSource(RequestSource<I> requestSource) {
        if (requestSources == null) {
            requestSources = new ArrayList<>();
        }
        requestSources.add(requestSource);
        return this;
    }

    public void removeRequestSource(RequestSource<List<T>> requestSource) {
        if (requestSources == null) {
            return;
        }
        requestSources.remove(requestSource);
    }

    public void clearRequestSource() {
        if (requestSources != null) {
            requestSources.clear();
        }
    }

    public RecycleViewRefreshLoadWrapper<I, T> noRefresh() {
        needRefresh = false;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> noLoadMore() {
        needLoadMore = false;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setLoadMoreOffset(int offset) {
        loadMoreOffset = offset;
        return this;
    }

    public RecycleViewRefreshLoadWrapper<I, T> setAdapterWrapper(AdapterWrapper adapterWrapper) {
        this.adapterWrapper = adapterWrapper;
        return this;
    }

    /**
     * Does nothing while a request is running, so repeated load-more triggers do not start
     * overlapping requests. With no current source, addData(null) ends the round at once; on a
     * refresh this clears the list and shows the empty status.
     */
    private void requestData() {
        if (isLoading()) {
            return;
        }
        Log.d(TAG, "requestData: "+nextParam);
        RequestSource<I> source = currentSource;
        if (source == null) {
            addData(null);
            return;
        }
        processResponse(source.requestData(nextParam));
    }

    public boolean haveData() {
        if (released) {
            return false;
        }
        // Counts only data items, not headers or footers.
        if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * True while the last subscription's disposable exists and has not been disposed.
     */
    public boolean isLoading() {
        if(currentDisposable!=null&&!currentDisposable.isDisposed()){
            return true;
        }
        return false;
    }

    /**
     * Does nothing without status views; a repeated status skips the full redraw.
     */
    private void changeStatus(int status) {
        if (multiStatusWrapper != null) {
            Log.d(TAG, "changeStatus: "+status);
            if (multiStatusWrapper.getCurrentStatus() != status) {
                multiStatusWrapper.setCurrentStatus(status);
                usedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null for any index out of range, including when no source was ever added, and this
     * is how running out of sources is detected.
     */
    private RequestSource<I> getRequestSource(int index) {
        if (index < 0 || index >= (requestSources == null ? 0 : requestSources.size())) {
            return null;
        }
        return requestSources.get(index);
    }

    /**
     * The first-loading view appears only when the list is empty and no pull-refresh is showing,
     * since the pull header already shows progress. The isLoading check comes after the status
     * change, so a request that is skipped can still switch the status.
     */
    public void processResponse(Observable<I> observable) {
        if (!haveData() && !refreshLayout.isRefreshing()) {
            changeStatus(STATUS_FIRST_LOADING);
        }
        if(isLoading()){
            return;
        }
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<I, List<T>>() {
                    @Override
                    public List<T> apply(I i) throws Exception {
                        // haveNext is asked before getNextParam, and getNextParam gets the
                        // previous parameter, so a page counter can be advanced from it.
                        hasMore = haveNext(i);
                        if (!hasMore) {
                            // current source exhausted, move on to the next one
                            currentSourceIndex++;
                            currentSource = getRequestSource(currentSourceIndex);
                            if (currentSource != null) {
                                hasMore = true;
                                nextParam = null;
                            }
                        } else {
                            nextParam = getNextParam(i, nextParam);
                        }

                        return getListByData(i);
                    }
                })
                .subscribe(new Observer<List<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                         // Stored so that isLoading, onRefresh and release can check or cancel
                         // this request.
                         currentDisposable = d;
                    }

                    @Override
                    public void onNext(List<T> ts) {
                        // Results that arrive after release are dropped, because the views and
                        // adapter are gone.
                        if (released) {
                            return;
                        }
                        addData(ts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public abstract boolean haveNext(I response);

    public abstract List<T> getListByData(I response);

    public abstract Object getNextParam(I response, Object preParam);

    public abstract void onLoadError(Throwable e);

    /**
     * An empty list switches to the error view; otherwise the list stays visible. A running
     * pull-refresh is closed and load-more is told whether more pages remain, so the user can try
     * again.
     */
    public void loadError(Throwable throwable) {
        if (released) {
            return;
        }
        if (!haveData()) {
            changeStatus(STATUS_FIRST_ERROR);
        } else {
            changeStatus(STATUS_DEFAULT);
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        if (lmAdapter != null) {
            lmAdapter.loadMoreCompleted(haveMore());
        }
        // onLoadError runs when data is already shown or no error view exists. For example, with
        // an error view set and an empty list, only the error view is shown and the callback is
        // skipped.
        if ((haveData() || firstErrorView == null) && throwable != null) {
            onLoadError(throwable);
        }
    }

    /**
     * The first call after a refresh replaces the list and redraws it in full; later calls append.
     * When appending, positions are shifted by the header count: with 2 headers and 10 items, 5
     * new items are inserted at position 12 with count 5. An empty or null page changes nothing,
     * but the steps after it still close the refresh and update load-more and status.
     */
    public void addData(List<T> data) {
        if (released) {
            return;
        }
        if (adapter == null || adapter.getDatas() == null) {
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            adapter.getDatas().clear();
            if (data != null) {
                adapter.getDatas().addAll(data);
            }
            notifyDataSetChanged();
        } else {
            int startPos = adapter.getDatas().size();
            if (data == null || data.isEmpty()) {
                //无新数据
            } else {
                adapter.getDatas().addAll(data);
                usedAdapter.notifyItemRangeInserted(startPos + headerViews.size(), data.size());
            }
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        // Called here again because the append path does not go through notifyDataSetChanged.
        if (lmAdapter != null) {
            lmAdapter.loadMoreCompleted(haveMore());
        }

        // The status is chosen from the whole list, so an empty first page shows the empty view
        // and a later empty page keeps the list.
        if (!haveData()) {
            changeStatus(STATUS_EMPTY);
        } else {
            changeStatus(STATUS_DEFAULT);
        }
    }

    public boolean haveMore() {
        return hasMore;
    }

    /**
     * Disposes the running request and drops the references to views, adapters and listeners.
     * After this the released flag makes addData, loadError and the response handler return early,
     * and haveData return false.
     */
    public void release() {
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        context = null;
        replaceView = null;
        parentView = null;
        refreshLayout = null;
        recyclerView = null;
        adapter = null;
        usedAdapter = null;
        itemDecoration = null;

        itemViewDelegates.clear();
        itemViewDelegates = null;

        onItemClick = null;
        onItemLongClick = null;

        adapterWrapper = null;
        headerViews.clear();
        headerViews = null;
        footViews.clear();
        footViews = null;

        onItemClick = null;
        onItemLongClick = null;

        if (requestSources != null) {
            requestSources.clear();
            requestSources = null;
        }
        released = true;

    }

}
