/*
 * Binds the item_widget_manager layout, whose root is a CornerFrameLayout with the children
 * darkFontVal, title, w1, w1Bg and w1DarkFont. The inflate overloads create the layout and pass
 * its root to bind, which looks up the five views by ID in that order and builds the binding from
 * them. The first missing view ends the lookups, and bind throws with that view's resource name.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.torvatec.app.bundle.R;

public final class ItemWidgetManagerBinding implements ViewBinding {
    @NonNull
    private final CornerFrameLayout rootView;

    @NonNull
    public final TextView darkFontVal;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout w1;

    @NonNull
    public final LinearLayout w1Bg;

    @NonNull
    public final LinearLayout w1DarkFont;

    /**
     * Private, so bind is the only way to build an instance; the two LinearLayout parameters w1Bg
     * and w1DarkFont share a type, so their order must match bind's call.
     */
    private ItemWidgetManagerBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView darkFontVal,
            @NonNull TextView title, @NonNull FrameLayout w1, @NonNull LinearLayout w1Bg,
            @NonNull LinearLayout w1DarkFont) {
        this.rootView = rootView;
        this.darkFontVal = darkFontVal;
        this.title = title;
        this.w1 = w1;
        this.w1Bg = w1Bg;
        this.w1DarkFont = w1DarkFont;
    }

    /**
     * Returns the CornerFrameLayout passed to bind, with its specific type rather than View.
     */
    @Override
    @NonNull
    public CornerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here because LayoutInflater would otherwise return parent; the
        // manual addView below attaches only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_widget_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dark_font_val;
            TextView darkFontVal = ViewBindings.findChildViewById(rootView, id);
            if (darkFontVal == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.w_1;
            FrameLayout w1 = ViewBindings.findChildViewById(rootView, id);
            if (w1 == null) {
                break missingId;
            }

            id = R.id.w_1_bg;
            LinearLayout w1Bg = ViewBindings.findChildViewById(rootView, id);
            if (w1Bg == null) {
                break missingId;
            }

            // If w1DarkFont is the only missing child, the four earlier lookups succeed and id
            // holds R.id.w_1_dark_font when the block is left.
            id = R.id.w_1_dark_font;
            LinearLayout w1DarkFont = ViewBindings.findChildViewById(rootView, id);
            if (w1DarkFont == null) {
                break missingId;
            }

            return new ItemWidgetManagerBinding((CornerFrameLayout) rootView, darkFontVal, title, w1, w1Bg,
                    w1DarkFont);
        }
        // getResourceName turns the integer ID into a readable name, such as one ending in
        // id/w_1_dark_font.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
