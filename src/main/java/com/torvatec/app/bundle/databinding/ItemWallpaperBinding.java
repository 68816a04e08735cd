/*
 * Binds the item_wallpaper layout, whose root is a CornerFrameLayout holding one RatioImageView
 * with ID img. The inflate overloads build the layout and pass its root to bind, which looks up
 * img and wraps it with the root in a binding; a missing img makes bind throw with the ID's
 * resource name.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.framework.view.RatioImageView;
import com.torvatec.app.bundle.R;

public final class ItemWallpaperBinding implements ViewBinding {
    @NonNull
    private final CornerFrameLayout rootView;

    @NonNull
    public final RatioImageView img;

    private ItemWallpaperBinding(@NonNull CornerFrameLayout rootView, @NonNull RatioImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public CornerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's root; attaching, when
        // requested, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img;
            RatioImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a CornerFrameLayout.
            return new ItemWallpaperBinding((CornerFrameLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
