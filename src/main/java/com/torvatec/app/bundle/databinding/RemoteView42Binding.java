/*
 * Wraps the remote_view_42 layout in typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the child with id img and keeps it together with the root FrameLayout.
 * The same root object is stored twice: privately as rootView, which getRoot returns, and publicly
 * as container. If img is missing, binding stops with a NullPointerException that names the
 * resource.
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

public final class RemoteView42Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img;

  private RemoteView42Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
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
  public static RemoteView42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteView42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and the view is attached
    // separately below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.remote_view_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteView42Binding bind(@NonNull View rootView) {
    // Casts the root without checking its type, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
    if (img == null) {
      // Turns the numeric id into its full resource name so the error message is readable.
      String missingId =
          rootView.getResources().getResourceName(R.id.img);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RemoteView42Binding((FrameLayout) rootView, container, img);
  }
}
