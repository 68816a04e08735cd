/*
 * Wraps the remote_view_44 layout in typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up the child with id img and pairs it with the root FrameLayout. That root
 * is held both as rootView, which getRoot returns, and as the public container field, so the two
 * are one object. When img cannot be found, a NullPointerException carrying the resource name is
 * thrown.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class RemoteView44Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img;

  private RemoteView44Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteView44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteView44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent only supplies layout params, and adding the
    // view is done by hand below. A true attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.remote_view_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteView44Binding bind(@NonNull View rootView) {
    // The root is cast unchecked, so a layout whose root is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
    if (img == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RemoteView44Binding((FrameLayout) rootView, container, img);
  }
}
