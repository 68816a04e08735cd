/*
 * Base fragment that inflates its layout from a UI annotation or setContentLayoutId and turns
 * visibility signals into onVisible, onInvisible and a lazyLoad call. Its hidden state is saved
 * and re-applied after recreation. onViewCreated calls initView, marks the view ready and attempts
 * lazyLoad. After that, setUserVisibleHint, onHiddenChanged, onResume and onPause route through
 * onVisibleChange, which attempts lazyLoad again on each change to visible. The paused and
 * viewCreated flags decide what getVisible reports.
 */
package com.base.framework;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.framework.annonation.UI;

public abstract class BaseFragment extends Fragment {

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    protected boolean butterKnifeBind;
    private boolean needLazyLoad;
    private boolean isPrepared;
    private boolean paused = false;
    protected boolean viewCreated = false;
    protected Activity activity;
    private int contentLayoutId;


    protected View parentView;

    /**
     * Requests another lazyLoad the next time the fragment is prepared, user-visible and becomes
     * visible; tryLazyLoad clears the flag after the call.
     */
    public void needLazyLoad() {
        this.needLazyLoad = true;
    }

    public void needLazyLoad(boolean need) {
        this.needLazyLoad = need;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getClass().isAnnotationPresent(UI.class)) {
            UI layout = this.getClass().getAnnotation(UI.class);
            contentLayoutId = layout.value();
        }
        // After recreation, re-applies the hidden state written by onSaveInstanceState, so a
        // fragment that was hidden does not reappear as shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }
    }

    public void setContentLayoutId(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        perCreateView(inflater, container, savedInstanceState);
        // perCreateView runs first, so a subclass can still set the id there; zero means no layout
        // was given and inflation cannot proceed.
        if (contentLayoutId == 0) {
            throw new RuntimeException("need set contentLayoutId ！！ you can use @ContentLayout  or #setContentLayoutId");
        }
        parentView = inflater.inflate(contentLayoutId, container, false);
        return parentView = processParentView(inflater, container, savedInstanceState, parentView);
    }

    public View getContentView() {
        return parentView;
    }

    /**
     * 处理 {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 中 inflate 出的 View，返回值作为最终的 View
     */
    protected View processParentView(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState,
                                     View parentView) {
        return parentView;
    }


    protected void perCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        // Setting the flag here means lazyLoad runs again for every newly created view, not only
        // once per fragment instance.
        needLazyLoad = true;
        isPrepared = true;
        viewCreated = true;
        tryLazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, visibility changes are dropped; onViewCreated attempts the lazy
        // load itself.
        if (viewCreated) {
            onVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) {
            onVisibleChange(!hidden);
        }
    }

    /**
     * True only when the view exists, the user-visible hint is set, this fragment and any parent
     * fragment are visible, and the fragment is not paused.
     */
    public boolean getVisible() {
        return viewCreated
                && getUserVisibleHint()
                && isVisible()
                && (getParentFragment() == null || (getParentFragment().isVisible()))
                && !paused;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (getVisible()) {
            onVisibleChange(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before notifying so that getVisible already reports false inside
        // onInvisible; it is set again afterwards so it is true even when no notification was
        // sent.
        if (getVisible()) {
            paused = true;
            onVisibleChange(false);
        }
        paused = true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        isPrepared = false;
    }

    protected abstract void initView(final View view, Bundle savedInstanceState);

    protected void lazyLoad() {

    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    /**
     * Prefers the activity stored in onAttach, falls back to getActivity(), and returns null when
     * neither is available.
     */
    public Context getApplicationContext() {
        return activity == null ? getActivity() == null ? null : getActivity().getApplicationContext() : activity.getApplicationContext();
    }

    public void onVisibleChange(boolean isVisible) {
        if (isVisible) {
            onVisible();
            tryLazyLoad();
        } else {
            onInvisible();
        }
    }

    private void tryLazyLoad() {
        // Both isPrepared and the user-visible hint are required, and needLazyLoad is cleared
        // after the call, so later changes to visible do not reload until needLazyLoad is set
        // again.
        if (isPrepared && getUserVisibleHint()) {
            if (needLazyLoad) {
                lazyLoad();
                this.needLazyLoad = false;
            }
        }
    }
}
