/*
 * Binds the activity_pre_brick layout, rooted in a LinearLayout, to four views: image, input,
 * isPre and submit. The inflate overloads create the tree and delegate to bind, which finds each
 * id among the root's descendants. If any id is absent it throws, naming the first one missing;
 * otherwise it constructs the binding with the root cast to LinearLayout.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ActivityPreBrickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText input;

  @NonNull
  public final IosSwitch isPre;

  @NonNull
  public final Button submit;

  private ActivityPreBrickBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull EditText input, @NonNull IosSwitch isPre, @NonNull Button submit) {
    this.rootView = rootView;
    this.image = image;
    this.input = input;
    this.isPre = isPre;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreBrickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreBrickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of LayoutInflater; the parent, if any, only shapes the
    // layout params, and addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_brick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreBrickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it at the failing id; for example, a
    // layout with image and input but no isPre throws with the name of R.id.isPre.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.isPre;
      IosSwitch isPre = ViewBindings.findChildViewById(rootView, id);
      if (isPre == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityPreBrickBinding((LinearLayout) rootView, image, input, isPre, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
