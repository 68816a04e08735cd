/*
 * Binds the view_home_recod layout, exposing a title and three numbered pairs, recodN and
 * recodNMsg, over a UILayout root. The inflate overloads inflate the layout and optionally attach
 * it before delegating to bind. bind resolves the seven TextViews in a fixed order, so an instance
 * exists only when every one was found.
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

public final class ViewHomeRecodBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  /**
   * Each recodN field comes from id recod_N and each recodNMsg field from recod_N_msg. For
   * example, recod3Msg comes from recod_3_msg.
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
  public final TextView title;

  private ViewHomeRecodBinding(@NonNull UILayout rootView, @NonNull TextView recod1,
      @NonNull TextView recod1Msg, @NonNull TextView recod2, @NonNull TextView recod2Msg,
      @NonNull TextView recod3, @NonNull TextView recod3Msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.recod1 = recod1;
    this.recod1Msg = recod1Msg;
    this.recod2 = recod2;
    this.recod2Msg = recod2Msg;
    this.recod3 = recod3;
    this.recod3Msg = recod3Msg;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRecodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRecodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout root instead of parent. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_recod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRecodBinding bind(@NonNull View rootView) {
    int id;
    // R.id.title is one constant shared with other layouts. findChildViewById searches only under
    // this rootView, though, so title views in other hierarchies do not interfere. The lookups
    // stop at the first null and jump to the exception.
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
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The cast requires the root to be a UILayout. Any other type fails here with
      // ClassCastException.
      return new ViewHomeRecodBinding((UILayout) rootView, recod1, recod1Msg, recod2, recod2Msg,
          recod3, recod3Msg, title);
    }
    // The int id is converted to its package:type/entry resource name. For example, a missing
    // recod_2 produces a message ending in id/recod_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
