/*
 * Binds the view_home_dely layout, exposing a title TextView and four numbered pairs, recodN and
 * recodNMsg, over a root cast to UILayout. The inflate overloads inflate the layout and optionally
 * attach it, then pass the root to bind. bind resolves all nine TextViews in a fixed order before
 * constructing the instance, or throws naming the first id it could not find.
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

public final class ViewHomeDelyBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  /**
   * Each recodN field comes from id recod_N, and each recodNMsg field comes from recod_N_msg. For
   * example, recod2Msg is the view with id recod_2_msg.
   */
  @NonNull
  public final TextView recod1;

  @NonNull
  public final TextView recod1Msg;

  @NonNull
  public final TextView recod2;

  @NonNull
  public final TextView recod2Msg;

  @NonNull
  public final TextView recod3;

  @NonNull
  public final TextView recod3Msg;

  @NonNull
  public final TextView recod4;

  @NonNull
  public final TextView recod4Msg;

  @NonNull
  public final TextView title;

  private ViewHomeDelyBinding(@NonNull UILayout rootView, @NonNull TextView recod1,
      @NonNull TextView recod1Msg, @NonNull TextView recod2, @NonNull TextView recod2Msg,
      @NonNull TextView recod3, @NonNull TextView recod3Msg, @NonNull TextView recod4,
      @NonNull TextView recod4Msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.recod1 = recod1;
    this.recod1Msg = recod1Msg;
    this.recod2 = recod2;
    this.recod2Msg = recod2Msg;
    this.recod3 = recod3;
    this.recod3Msg = recod3Msg;
    this.recod4 = recod4;
    this.recod4Msg = recod4Msg;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeDelyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeDelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root that bind casts, rather than
    // parent. The root is attached afterwards only when requested, so a non-null parent is then
    // required.
    View root = inflater.inflate(R.layout.view_home_dely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeDelyBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for error reporting. title is checked last, so its absence is reported
    // only when all eight recod views were found. The first null breaks out to the exception
    // below.
    missingId: {
      TextView recod1 = ViewBindings.findChildViewById(rootView, R.id.recod_1);
      if (recod1 == null) {
        id = R.id.recod_1;
        break missingId;
      }
      TextView recod1Msg = ViewBindings.findChildViewById(rootView, R.id.recod_1_msg);
      if (recod1Msg == null) {
        id = R.id.recod_1_msg;
        break missingId;
      }
      TextView recod2 = ViewBindings.findChildViewById(rootView, R.id.recod_2);
      if (recod2 == null) {
        id = R.id.recod_2;
        break missingId;
      }
      TextView recod2Msg = ViewBindings.findChildViewById(rootView, R.id.recod_2_msg);
      if (recod2Msg == null) {
        id = R.id.recod_2_msg;
        break missingId;
      }
      TextView recod3 = ViewBindings.findChildViewById(rootView, R.id.recod_3);
      if (recod3 == null) {
        id = R.id.recod_3;
        break missingId;
      }
      TextView recod3Msg = ViewBindings.findChildViewById(rootView, R.id.recod_3_msg);
      if (recod3Msg == null) {
        id = R.id.recod_3_msg;
        break missingId;
      }
      TextView recod4 = ViewBindings.findChildViewById(rootView, R.id.recod_4);
      if (recod4 == null) {
        id = R.id.recod_4;
        break missingId;
      }
      TextView recod4Msg = ViewBindings.findChildViewById(rootView, R.id.recod_4_msg);
      if (recod4Msg == null) {
        id = R.id.recod_4_msg;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root must be an instance of UILayout, and getRoot's declared type depends on this
      // cast. Any other root type would raise ClassCastException.
      return new ViewHomeDelyBinding((UILayout) rootView, recod1, recod1Msg, recod2, recod2Msg,
          recod3, recod3Msg, recod4, recod4Msg, title);
    }
    // getResourceName maps the int id back to its package:type/entry name, for example one ending
    // in id/recod_3_msg, so the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
