/*
 * Binds a list-item layout whose UILayout root holds an IosSwitch named edit and a TextView named
 * title. Both inflate methods end in bind. bind checks edit, then title, and either returns a
 * binding holding both plus the root or throws naming the first missing id.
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

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ItemSafeOpBinding implements ViewBinding {
  /**
   * The root is a UILayout, so bind's cast fails with a ClassCastException if the layout's root is
   * any other type.
   */
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final IosSwitch edit;

  @NonNull
  public final TextView title;

  private ItemSafeOpBinding(@NonNull UILayout rootView, @NonNull IosSwitch edit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeOpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safe_op, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeOpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If edit is missing, id is still R.id.edit at the break, title is never looked up, and the
    // message names edit.
    missingId: {
      id = R.id.edit;
      IosSwitch edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ItemSafeOpBinding((UILayout) rootView, edit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unknown id makes getResourceName throw Resources.NotFoundException before this line is
    // reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
