/*
 * Binds the item_pay layout, whose root is a ConstraintLayout, to four typed child views, one of
 * them a CornerTextView. inflate builds the tree, and bind checks info, marketPrice, salePrice and
 * saleTag in that order, throwing on the first that is absent. Only complete lookups reach the
 * private constructor, so every field of a returned object is non-null.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final CornerTextView saleTag;

  private ItemPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull TextView marketPrice, @NonNull TextView salePrice, @NonNull CornerTextView saleTag) {
    this.rootView = rootView;
    this.info = info;
    this.marketPrice = marketPrice;
    this.salePrice = salePrice;
    this.saleTag = saleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; addView is called on it after inflating
   * without attaching.
   */
  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the final return throws.
   */
  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.marketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.saleTag;
      // The generic result is narrowed to CornerTextView here, so a saleTag view of any other type
      // throws ClassCastException at this line.
      CornerTextView saleTag = ViewBindings.findChildViewById(rootView, id);
      if (saleTag == null) {
        break missingId;
      }

      return new ItemPayBinding((ConstraintLayout) rootView, info, marketPrice, salePrice, saleTag);
    }
    // Runs only when a lookup broke out of the block; id names the missing view in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
