/*
 * Binds the item_notice_op layout, giving typed access to an IosSwitch named edit and a title
 * TextView under a UILayout root. The inflate overloads build the tree and pass it to bind, which
 * checks both children in turn. bind throws on the first child it cannot find, so a returned
 * binding always holds both.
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

public final class ItemNoticeOpBinding implements ViewBinding {
  /**
   * getRoot returns this with its UILayout type.
   */
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final IosSwitch edit;

  @NonNull
  public final TextView title;

  private ItemNoticeOpBinding(@NonNull UILayout rootView, @NonNull IosSwitch edit,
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
  public static ItemNoticeOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to the parent happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeOpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // edit is searched for before title. If both are missing, the exception names only edit,
    // because the block is left at the first null.
    missingId: {
      id = R.id.edit;
      // The generic lookup takes its type from this declaration. A view with this id that is not
      // an IosSwitch fails with a ClassCastException, not a null.
      IosSwitch edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a UILayout for this cast to succeed.
      return new ItemNoticeOpBinding((UILayout) rootView, edit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
