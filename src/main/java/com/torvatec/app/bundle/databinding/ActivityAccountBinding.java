/*
 * View binding for the activity_account layout, whose root is a ConstraintLayout and which exposes
 * no child views. inflate builds the layout and passes it to bind, which only checks for null and
 * casts the root.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvatec.app.bundle.R;

public final class ActivityAccountBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private ActivityAccountBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

        // The parent is passed with attach set to false so the parent supplies the root's layout
        // params. The root is added by hand only when attachToRoot is set, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityAccountBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityAccountBinding((ConstraintLayout) rootView);
    }
}
