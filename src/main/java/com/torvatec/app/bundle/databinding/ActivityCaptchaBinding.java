/*
 * View binding for activity_captcha: a ConstraintLayout root holding four ImageViews (bg, close,
 * front and refresh), a CornerLinearLayout content and a SeekBar mSeek. inflate creates the
 * layout, attaches it to a parent only when asked, and passes it to bind. bind looks up all six
 * children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ActivityCaptchaBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * 背景
     */
    public final ImageView bg;
    /**
     * 关闭
     */
    public final ImageView close;
    /**
     * Required like every other field: bind fails if the layout lacks it.
     */
    public final CornerLinearLayout content;
    /**
     * 前景
     */
    public final ImageView front;
    /**
     * 滑动
     */
    public final SeekBar mSeek;
    /**
     * 刷新
     */
    public final ImageView refresh;

    private ActivityCaptchaBinding(ConstraintLayout rootView, ImageView bg, ImageView close, CornerLinearLayout content, ImageView front, SeekBar mSeek, ImageView refresh) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.content = content;
        this.front = front;
        this.mSeek = mSeek;
        this.refresh = refresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCaptchaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCaptchaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

        // The parent only supplies layout params here. Attaching happens below, and only when
        // attachToRoot is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.activity_captcha, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityCaptchaBinding bind(View rootView) {
        int id;
        // Checks run in the order bg, close, content, front, mSeek, refresh. Since id is
        // reassigned before each search, leaving the block early keeps the id of the first view
        // that was not found.
        missingId:
        {
            id = R.id.bg;
            // The found view is cast to the declared type by the assignment, so a view with a
            // matching id but another class throws ClassCastException.
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.content;
            CornerLinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.front;
            ImageView front = ViewBindings.findChildViewById(rootView, id);
            if (front == null) {
                break missingId;
            }

            id = R.id.mSeek;
            SeekBar mSeek = ViewBindings.findChildViewById(rootView, id);
            if (mSeek == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // All six views were found. The root must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new ActivityCaptchaBinding((ConstraintLayout) rootView, bg, close, content, front, mSeek, refresh);
        }
        // getResourceName turns the numeric id into its full resource name, which the exception
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
