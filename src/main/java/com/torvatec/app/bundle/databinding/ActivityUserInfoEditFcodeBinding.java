/*
 * Wraps the activity_user_info_edit_fcode layout, which has a CornerTextView submit and a
 * CornerEditText text under a LinearLayout root. Inflation always goes through bind. bind checks
 * submit, then text, and returns a binding holding both or throws for the first one absent.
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

public final class ActivityUserInfoEditFcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerTextView submit;

  @NonNull
  public final CornerEditText text;

  private ActivityUserInfoEditFcodeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUserInfoEditFcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditFcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the flag decides attachment. When attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_user_info_edit_fcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditFcodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If submit is missing, the block exits before text is even looked up, so only one missing id
    // is reported per call.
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

      return new ActivityUserInfoEditFcodeBinding((LinearLayout) rootView, submit, text);
    }
    // id here is R.id.submit or R.id.text, whichever lookup failed first, and its resource name
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
