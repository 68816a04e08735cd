/*
 * Binds the item_activity_account layout, whose root is a CornerFrameLayout, to typed fields for
 * its amount and label text views and its share CornerTextView. inflate builds the view tree and
 * hands it to bind, which looks up the three children by id in field order. The binding is
 * constructed only when all three are present; otherwise bind throws a NullPointerException naming
 * the first missing id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ItemActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView labelJlj;

  @NonNull
  public final CornerTextView share;

  private ItemActivityAccountBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView amount,
      @NonNull TextView labelJlj, @NonNull CornerTextView share) {
    this.rootView = rootView;
    this.amount = amount;
    this.labelJlj = labelJlj;
    this.share = share;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.label_jlj;
      TextView labelJlj = ViewBindings.findChildViewById(rootView, id);
      if (labelJlj == null) {
        break missingId;
      }

      id = R.id.share;
      CornerTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root must be a CornerFrameLayout; any other root type throws ClassCastException here,
      // after all child lookups have passed.
      return new ItemActivityAccountBinding((CornerFrameLayout) rootView, amount, labelJlj, share);
    }
    // Example: if amount and label_jlj exist but share does not, id still holds R.id.share and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
