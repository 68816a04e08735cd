/*
 * Wraps the activity_user_info_edit_model layout and exposes its submit CornerTextView and text
 * CornerEditText. The inflate overloads build the tree and call bind. bind resolves submit, then
 * text, and yields a binding only if both exist and the root is a LinearLayout; otherwise it
 * throws.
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

import com.base.corner.CornerEditText;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityUserInfoEditModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerTextView submit;

  @NonNull
  public final CornerEditText text;

  /**
   * Private, so instances exist only through bind, after both views are known to be non-null.
   */
  private ActivityUserInfoEditModelBinding(@NonNull LinearLayout rootView,
      @NonNull CornerTextView submit, @NonNull CornerEditText text) {
    this.rootView = rootView;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root but is not attached to here; the following
    // branch adds the root only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_user_info_edit_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditModelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.submit;
      CornerTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      CornerEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityUserInfoEditModelBinding((LinearLayout) rootView, submit, text);
    }
    // Reached only by a break. getResourceName turns the failing id into a readable name, such as
    // one ending in id/text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
