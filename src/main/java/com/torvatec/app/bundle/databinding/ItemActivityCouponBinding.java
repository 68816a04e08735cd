/*
 * Binds the item_activity_coupon layout, a LinearLayout root holding a bottom CornerView and a
 * title CornerTextView, to typed final fields. inflate creates the tree, adds it to a parent if
 * asked, and passes it to bind. bind checks bottom before title and throws a NullPointerException
 * naming the first missing id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.base.corner.CornerView;
import com.torvatec.app.bundle.R;

public final class ItemActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerView bottom;

  @NonNull
  public final CornerTextView title;

  private ItemActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull CornerView bottom,
      @NonNull CornerTextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout params from parent without the
    // inflater attaching it; addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom;
      CornerView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.title;
      CornerTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemActivityCouponBinding((LinearLayout) rootView, bottom, title);
    }
    // Reached only through break; if bottom is present but title is missing, id is R.id.title and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
