/*
 * Binds the item_wallpaper_tag layout: a FrameLayout root with an img CornerImageView, an
 * indicator view and a name TextView. The inflate overloads create the layout and pass its root to
 * bind. bind looks up the three children in that order, stops at the first missing one and throws
 * with its resource name; otherwise it builds the binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerImageView;
import com.torvatec.app.bundle.R;

public final class ItemWallpaperTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CornerImageView img;

    /**
     * Typed as plain View, so bind accepts any view class carrying the indicator ID, and callers
     * get only View members without a cast.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView name;

    private ItemWallpaperTagBinding(@NonNull FrameLayout rootView, @NonNull CornerImageView img,
            @NonNull View indicator, @NonNull TextView name) {
        this.rootView = rootView;
        this.img = img;
        this.indicator = indicator;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so LayoutInflater returns the new root instead of parent; parent
        // still provides the layout params.
        View root = inflater.inflate(R.layout.item_wallpaper_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperTagBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.img;
            CornerImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // For example, if img and indicator exist but name does not, id ends as R.id.name and
            // the message names it.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemWallpaperTagBinding((FrameLayout) rootView, img, indicator, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
