/*
 * Holds the close ImageView and the RatioImageView named image found in the dialog_vip_center
 * layout, with the LinearLayout root reachable through getRoot. Both inflate overloads finish in
 * bind, which looks up close and then image. bind constructs the binding only when both exist.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.view.RatioImageView;
import com.torvatec.app.bundle.R;

public final class DialogVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RatioImageView image;

  /**
   * Private so that every instance comes from bind with both views already found.
   */
  private DialogVipCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; any attaching is done by the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If close is absent the search stops there, id keeps R.id.close, and image is never looked
    // up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogVipCenterBinding((LinearLayout) rootView, close, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, for example ending in :id/image when only that
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
