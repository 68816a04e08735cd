/*
 * Wraps one inflated controller widget layout whose root is a FrameLayout, giving typed final
 * references to 26 of its descendant views. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing root view straight to bind.
 * bind looks each view up by id in a fixed order and builds the object only when every lookup
 * succeeds, so a built instance never holds a null view. The first id that cannot be found is
 * turned into its resource name and thrown as a NullPointerException.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

/**
 * Every field is final and set once by the private constructor, so the view references stay tied
 * to the root they were found under for the life of the object.
 */
public final class WidgetBmwControllerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the view it was given, so a root that is not
     * a FrameLayout fails with ClassCastException, but only after all 26 lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout content;

    /**
     * laba, light, lock, tongfeng and unlock are each an ImageView paired by name with a
     * ProgressBar field carrying a Refresh suffix. The pairing exists only in the naming here;
     * this class only stores the views and sets no state on either one.
     */
    @NonNull
    public final ImageView laba;

    @NonNull
    public final ProgressBar labaRefresh;

    @NonNull
    public final ImageView light;

    @NonNull
    public final ProgressBar lightRefresh;

    @NonNull
    public final TextView localUpdateTime;

    @NonNull
    public final TextView location;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final ProgressBar lockRefresh;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final ProgressBar refreshLoading;

    @NonNull
    public final TextView spacer;

    @NonNull
    public final TextView status;

    @NonNull
    public final ImageView tongfeng;

    @NonNull
    public final ProgressBar tongfengRefresh;

    @NonNull
    public final ImageView unlock;

    @NonNull
    public final ProgressBar unlockRefresh;

    @NonNull
    public final TextView updateTime;

    @NonNull
    public final TextView vModel;

    @NonNull
    public final TextView wStatus;

    @NonNull
    public final TextView ylTxt;

    @NonNull
    public final TextView youKm;

    @NonNull
    public final TextView youPercent;

    @NonNull
    public final TextView youPercentSub;


    @NonNull
    public final ProgressBar youProgress;

    /**
     * Private, so bind is the only way to get an instance. bind passes its arguments in
     * declaration order, so adding a view means updating the field, this parameter list, the
     * assignments and the call in bind together.
     */
    private WidgetBmwControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
            @NonNull LinearLayout content, @NonNull ImageView laba,
            @NonNull ProgressBar labaRefresh, @NonNull ImageView light,
            @NonNull ProgressBar lightRefresh, @NonNull TextView localUpdateTime,
            @NonNull TextView location, @NonNull ImageView lock,
            @NonNull ProgressBar lockRefresh, @NonNull ImageView refresh,
            @NonNull ProgressBar refreshLoading, @NonNull TextView spacer,
            @NonNull TextView status, @NonNull ImageView tongfeng,
            @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
            @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime,
            @NonNull TextView vModel, @NonNull TextView wStatus, @NonNull TextView ylTxt,
            @NonNull TextView youKm, @NonNull TextView youPercent,
            @NonNull TextView youPercentSub, @NonNull ProgressBar youProgress) {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
        this.laba = laba;
        this.labaRefresh = labaRefresh;
        this.light = light;
        this.lightRefresh = lightRefresh;
        this.localUpdateTime = localUpdateTime;
        this.location = location;
        this.lock = lock;
        this.lockRefresh = lockRefresh;
        this.refresh = refresh;
        this.refreshLoading = refreshLoading;
        this.spacer = spacer;
        this.status = status;
        this.tongfeng = tongfeng;
        this.tongfengRefresh = tongfengRefresh;
        this.unlock = unlock;
        this.unlockRefresh = unlockRefresh;
        this.updateTime = updateTime;
        this.vModel = vModel;
        this.wStatus = wStatus;
        this.ylTxt = ylTxt;
        this.youKm = youKm;
        this.youPercent = youPercent;
        this.youPercentSub = youPercentSub;
        this.youProgress = youProgress;
    }

    /**
     * Meets ViewBinding with the narrower FrameLayout return type, so callers can add the root to
     * a parent or set it as content without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater builds no
     * layout params for the root, so layout_ attributes on the root element are ignored.
     */
    @NonNull
    public static WidgetBmwControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView.
     */
    @NonNull
    public static WidgetBmwControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, even when attaching is requested, so the inflater
        // returns the layout's own root rather than parent. parent is still passed so the root
        // gets layout params generated by that parent type.
        View root = inflater.inflate(R.layout.widget_bmw_controller, parent, false);
        // Attaching happens before bind, so if bind throws, root is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view, not just one from inflate, because the lookups search beneath rootView. A
     * view that is found under an id but has another class fails with ClassCastException at its
     * local assignment, outside the missing-id path.
     */
    @NonNull
    public static WidgetBmwControllerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labeled block used as a forward jump: any break skips the return and lands on the
        // throw below, with id still holding the lookup that failed. For example, if no light view
        // exists, bg, content, laba and labaRefresh resolve, id is set to R.id.light, and the
        // message names that entry.
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.laba;
            ImageView laba = ViewBindings.findChildViewById(rootView, id);
            if (laba == null) {
                break missingId;
            }

            id = R.id.laba_refresh;
            ProgressBar labaRefresh = ViewBindings.findChildViewById(rootView, id);
            if (labaRefresh == null) {
                break missingId;
            }

            id = R.id.light;
            ImageView light = ViewBindings.findChildViewById(rootView, id);
            if (light == null) {
                break missingId;
            }

            id = R.id.light_refresh;
            ProgressBar lightRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lightRefresh == null) {
                break missingId;
            }

            id = R.id.local_update_time;
            TextView localUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (localUpdateTime == null) {
                break missingId;
            }

            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.lock;
            ImageView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.lock_refresh;
            ProgressBar lockRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lockRefresh == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.refresh_loading;
            ProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
            if (refreshLoading == null) {
                break missingId;
            }

            id = R.id.spacer;
            TextView spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tongfeng;
            ImageView tongfeng = ViewBindings.findChildViewById(rootView, id);
            if (tongfeng == null) {
                break missingId;
            }

            id = R.id.tongfeng_refresh;
            ProgressBar tongfengRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tongfengRefresh == null) {
                break missingId;
            }

            id = R.id.unlock;
            ImageView unlock = ViewBindings.findChildViewById(rootView, id);
            if (unlock == null) {
                break missingId;
            }

            id = R.id.unlock_refresh;
            ProgressBar unlockRefresh = ViewBindings.findChildViewById(rootView, id);
            if (unlockRefresh == null) {
                break missingId;
            }

            id = R.id.update_time;
            TextView updateTime = ViewBindings.findChildViewById(rootView, id);
            if (updateTime == null) {
                break missingId;
            }

            id = R.id.v_model;
            TextView vModel = ViewBindings.findChildViewById(rootView, id);
            if (vModel == null) {
                break missingId;
            }

            id = R.id.w_status;
            TextView wStatus = ViewBindings.findChildViewById(rootView, id);
            if (wStatus == null) {
                break missingId;
            }

            id = R.id.yl_txt;
            TextView ylTxt = ViewBindings.findChildViewById(rootView, id);
            if (ylTxt == null) {
                break missingId;
            }

            id = R.id.you_km;
            TextView youKm = ViewBindings.findChildViewById(rootView, id);
            if (youKm == null) {
                break missingId;
            }

            id = R.id.you_percent;
            TextView youPercent = ViewBindings.findChildViewById(rootView, id);
            if (youPercent == null) {
                break missingId;
            }

            id = R.id.you_percent_sub;
            TextView youPercentSub = ViewBindings.findChildViewById(rootView, id);
            if (youPercentSub == null) {
                break missingId;
            }

            id = R.id.you_progress;
            ProgressBar youProgress = ViewBindings.findChildViewById(rootView, id);
            if (youProgress == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The arguments must stay in
            // the constructor's parameter order, because many neighbours share a type and a
            // swapped pair would still compile.
            return new WidgetBmwControllerBinding((FrameLayout) rootView, bg, content, laba,
                    labaRefresh, light, lightRefresh, localUpdateTime, location, lock, lockRefresh,
                    refresh, refreshLoading, spacer, status, tongfeng, tongfengRefresh, unlock,
                    unlockRefresh, updateTime, vModel, wStatus, ylTxt, youKm, youPercent,
                    youPercentSub, youProgress);
        }
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // view by its id name rather than the raw integer. This String shares its name with the
        // block label, which Java allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails here at binding time, instead of leaving a
        // null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
