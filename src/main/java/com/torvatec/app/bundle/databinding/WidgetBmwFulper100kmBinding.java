/*
 * Binds a FrameLayout-rooted widget layout to seven typed child view references. Both inflate
 * overloads inflate its layout detached and delegate to bind, which looks up each id in turn. bind
 * builds the object only when all seven are found and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class WidgetBmwFulper100kmBinding implements ViewBinding {
    /**
     * Comes from casting bind's argument, so a root that is not a FrameLayout throws
     * ClassCastException once the seven lookups pass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final LinearLayout daysWrapper;

    @NonNull
    public final TextView ful;

    @NonNull
    public final TextView fulLabel;

    /**
     * hints is the only RelativeLayout here, while daysWrapper and content are LinearLayouts. The
     * declared type must match the layout's view, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout hints;

    @NonNull
    public final TextView spacer;

    private WidgetBmwFulper100kmBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
            @NonNull LinearLayout content, @NonNull LinearLayout daysWrapper, @NonNull TextView ful,
            @NonNull TextView fulLabel, @NonNull RelativeLayout hints, @NonNull TextView spacer) {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
        this.daysWrapper = daysWrapper;
        this.ful = ful;
        this.fulLabel = fulLabel;
        this.hints = hints;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBmwFulper100kmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetBmwFulper100kmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever attachToParent is, so root is the layout's own root
        // view. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_bmw_fulper100km, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetBmwFulper100kmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break exits to the throw below, with id naming the failed lookup. For example, if
        // hints is absent, the first five lookups succeed and the message ends with that entry's
        // id name.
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

            id = R.id.days_wrapper;
            LinearLayout daysWrapper = ViewBindings.findChildViewById(rootView, id);
            if (daysWrapper == null) {
                break missingId;
            }

            id = R.id.ful;
            TextView ful = ViewBindings.findChildViewById(rootView, id);
            if (ful == null) {
                break missingId;
            }

            id = R.id.fulLabel;
            TextView fulLabel = ViewBindings.findChildViewById(rootView, id);
            if (fulLabel == null) {
                break missingId;
            }

            id = R.id.hints;
            RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
            if (hints == null) {
                break missingId;
            }

            id = R.id.spacer;
            TextView spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null, so every field of the new
            // object is non-null.
            return new WidgetBmwFulper100kmBinding((FrameLayout) rootView, bg, content, daysWrapper,
                    ful, fulLabel, hints, spacer);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
