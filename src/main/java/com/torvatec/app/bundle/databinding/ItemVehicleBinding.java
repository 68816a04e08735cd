/*
 * Binds the item_vehicle layout: either inflate overload creates the layout and passes its root to
 * bind, which finds the textViewModel and textViewVin children by ID. It wraps them, with the
 * root, in a binding whose fields are final, and throws, naming the ID, when either child is
 * absent.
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

public final class ItemVehicleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewModel;

    @NonNull
    public final TextView textViewVin;

    private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewModel,
            @NonNull TextView textViewVin) {
        this.rootView = rootView;
        this.textViewModel = textViewModel;
        this.textViewVin = textViewVin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the new root, not the parent, is returned; when
        // attachToParent is true the root is added to parent below, and parent must then not be
        // null.
        View root = inflater.inflate(R.layout.item_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.textViewModel;
            TextView textViewModel = ViewBindings.findChildViewById(rootView, id);
            if (textViewModel == null) {
                break missingId;
            }

            // Reached only after textViewModel was found; if textViewVin is missing, id now holds
            // R.id.textViewVin and the exception names it.
            id = R.id.textViewVin;
            TextView textViewVin = ViewBindings.findChildViewById(rootView, id);
            if (textViewVin == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new ItemVehicleBinding((LinearLayout) rootView, textViewModel, textViewVin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
