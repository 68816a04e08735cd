/*
 * Wraps the activity_user_info_edit_nick layout, pairing a submit CornerTextView with a text
 * CornerEditText under a LinearLayout root. Callers get an instance from inflate, which inflates
 * and then calls bind, or from bind on an existing view. Both paths fail with a
 * NullPointerException if either child is absent.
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

public final class ActivityUserInfoEditNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerTextView submit;

  @NonNull
  public final CornerEditText text;

  private ActivityUserInfoEditNickBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUserInfoEditNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself. The one-argument
    // inflate passes a null parent, in which case the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.activity_user_info_edit_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditNickBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.submit;
      CornerTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Checked only after submit succeeded. With text missing, the submit view already found is
      // discarded and id is left at R.id.text.
      id = R.id.text;
      CornerEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityUserInfoEditNickBinding((LinearLayout) rootView, submit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
