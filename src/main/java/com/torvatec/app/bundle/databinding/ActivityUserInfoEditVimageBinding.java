/*
 * Wraps the activity_user_info_edit_vimage layout, rooted in a ScrollView, and exposes five
 * children: currentBadge, currentPreview and currentValue alongside submit and text. The inflate
 * overloads inflate the layout and pass the root to bind, which checks all five ids in field
 * order. A binding exists only when every lookup succeeds; the first absent id ends the call with
 * a NullPointerException.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerEditText;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityUserInfoEditVimageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView currentBadge;

  @NonNull
  public final ImageView currentPreview;

  @NonNull
  public final TextView currentValue;

  @NonNull
  public final CornerTextView submit;

  @NonNull
  public final CornerEditText text;

  /**
   * Private constructor; bind is its only caller and supplies views it has already checked for
   * null.
   */
  private ActivityUserInfoEditVimageBinding(@NonNull ScrollView rootView,
      @NonNull TextView currentBadge, @NonNull ImageView currentPreview,
      @NonNull TextView currentValue, @NonNull CornerTextView submit, @NonNull CornerEditText text) {
    this.rootView = rootView;
    this.currentBadge = currentBadge;
    this.currentPreview = currentPreview;
    this.currentValue = currentValue;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditVimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditVimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Otherwise the parent argument only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_info_edit_vimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditVimageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the five lookups overwrites id before searching, so after a break id names the
    // failed view. For example, if current_value is missing, id equals R.id.current_value.
    missingId: {
      id = R.id.current_badge;
      TextView currentBadge = ViewBindings.findChildViewById(rootView, id);
      if (currentBadge == null) {
        break missingId;
      }

      id = R.id.current_preview;
      ImageView currentPreview = ViewBindings.findChildViewById(rootView, id);
      if (currentPreview == null) {
        break missingId;
      }

      id = R.id.current_value;
      TextView currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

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

      // The root must be a ScrollView. Any other root type fails this cast with ClassCastException
      // after all five children were found.
      return new ActivityUserInfoEditVimageBinding((ScrollView) rootView, currentBadge,
          currentPreview, currentValue, submit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
