/*
 * Binds the layout_energy_data layout, whose root is a LinearLayout, to eight typed child views.
 * inflate creates the tree and then calls bind on its root. bind finds each child by id and stops
 * at the first absent one with a NullPointerException naming it; otherwise it passes all views to
 * the private constructor. The children mix TextView, CornerTextView, CornerView, ImageView and an
 * androidx legacy Space.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.base.corner.CornerView;
import com.torvatec.app.bundle.R;

public final class LayoutEnergyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeUnit;

  @NonNull
  public final CornerTextView changeValue;

  @NonNull
  public final TextView changeValueLarge;

  @NonNull
  public final Space emptySpace;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final CornerView startProgress;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeText;

  private LayoutEnergyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView changeUnit,
      @NonNull CornerTextView changeValue, @NonNull TextView changeValueLarge,
      @NonNull Space emptySpace, @NonNull TextView rangeText, @NonNull CornerView startProgress,
      @NonNull ImageView typeIcon, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.changeUnit = changeUnit;
    this.changeValue = changeValue;
    this.changeValueLarge = changeValueLarge;
    this.emptySpace = emptySpace;
    this.rangeText = rangeText;
    this.startProgress = startProgress;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attach false, so its layout params fit that container while the
    // view stays detached until the check below.
    View root = inflater.inflate(R.layout.layout_energy_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in field order from changeUnit to typeText; the first null jumps past the return
    // with id holding that view's id.
    missingId: {
      id = R.id.changeUnit;
      // findChildViewById casts its result to the local variable's type, so a view of another
      // class under one of these ids fails here with ClassCastException rather than with the
      // missing-view message.
      TextView changeUnit = ViewBindings.findChildViewById(rootView, id);
      if (changeUnit == null) {
        break missingId;
      }

      id = R.id.changeValue;
      CornerTextView changeValue = ViewBindings.findChildViewById(rootView, id);
      if (changeValue == null) {
        break missingId;
      }

      id = R.id.changeValueLarge;
      TextView changeValueLarge = ViewBindings.findChildViewById(rootView, id);
      if (changeValueLarge == null) {
        break missingId;
      }

      id = R.id.empty_space;
      // The Space carries no content, yet it is required like the others: removing empty_space
      // from the layout makes bind throw.
      Space emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.rangeText;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.startProgress;
      CornerView startProgress = ViewBindings.findChildViewById(rootView, id);
      if (startProgress == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new LayoutEnergyDataBinding((LinearLayout) rootView, changeUnit, changeValue,
          changeValueLarge, emptySpace, rangeText, startProgress, typeIcon, typeText);
    }
    // Reached only through a break, so id always names a view that was not found; the message is
    // its resource name, for example one ending in id/rangeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
