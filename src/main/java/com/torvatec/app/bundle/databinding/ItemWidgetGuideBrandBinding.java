/*
 * Binds the item_widget_guide_brand layout, a LinearLayout root with four TextViews: brandTitle,
 * currentBadge, noteText and pathText. Either inflate overload builds the layout and calls bind on
 * its root. bind finds the four children by ID in that order and passes them to the private
 * constructor, whose parameter order matches. A missing child stops the lookups and bind throws
 * with that child's resource name, so a binding is never returned half filled.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ItemWidgetGuideBrandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView brandTitle;

    @NonNull
    public final TextView currentBadge;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView pathText;

    /**
     * All four view parameters are TextViews, so the compiler cannot catch a swapped argument;
     * bind's call must keep this order.
     */
    private ItemWidgetGuideBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView brandTitle,
            @NonNull TextView currentBadge, @NonNull TextView noteText, @NonNull TextView pathText) {
        this.rootView = rootView;
        this.brandTitle = brandTitle;
        this.currentBadge = currentBadge;
        this.noteText = noteText;
        this.pathText = pathText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetGuideBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetGuideBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout's root is returned; parent, when non-null, still sets
        // its layout params, and attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.item_widget_guide_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetGuideBrandBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.brandTitle;
            TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
            if (brandTitle == null) {
                break missingId;
            }

            id = R.id.currentBadge;
            TextView currentBadge = ViewBindings.findChildViewById(rootView, id);
            if (currentBadge == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.pathText;
            TextView pathText = ViewBindings.findChildViewById(rootView, id);
            if (pathText == null) {
                break missingId;
            }

            // The cast needs the given root to be a LinearLayout, or ClassCastException is thrown.
            return new ItemWidgetGuideBrandBinding((LinearLayout) rootView, brandTitle, currentBadge, noteText,
                    pathText);
        }
        // Runs only after a break; id holds the ID of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
