/*
 * Binds the activity_pay layout, rooted in a ScrollView, to nine of its descendants, among them
 * checkR, face, pay, priceParent, userInfo and vip. Both inflate overloads end in bind, which can
 * also be called on a tree inflated elsewhere. It searches the ids one after another and throws at
 * the first one not found; otherwise it hands every view to the private constructor. The fields
 * are public and final, so callers read views directly and a binding never switches to different
 * views.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerImageView;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the root view to ScrollView, so this layout's root must be that
   * class or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView checkR;

  @NonNull
  public final CornerImageView face;

  @NonNull
  public final CornerTextView pay;

  @NonNull
  public final TextView payHint;

  @NonNull
  public final LinearLayout priceParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView vip;

  private ActivityPayBinding(@NonNull ScrollView rootView, @NonNull TextView checkR,
      @NonNull CornerImageView face, @NonNull CornerTextView pay, @NonNull TextView payHint,
      @NonNull LinearLayout priceParent, @NonNull TextView title, @NonNull ConstraintLayout userInfo,
      @NonNull TextView userid, @NonNull TextView vip) {
    this.rootView = rootView;
    this.checkR = checkR;
    this.face = face;
    this.pay = pay;
    this.payHint = payHint;
    this.priceParent = priceParent;
    this.title = title;
    this.userInfo = userInfo;
    this.userid = userid;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params, so
    // its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater; attachToParent true triggers addView below and so
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in this order and id is set before each search, so when several views
    // are absent only the first one in this list is reported.
    missingId: {
      id = R.id.check_r;
      TextView checkR = ViewBindings.findChildViewById(rootView, id);
      if (checkR == null) {
        break missingId;
      }

      id = R.id.face;
      CornerImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.pay;
      CornerTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_hint;
      TextView payHint = ViewBindings.findChildViewById(rootView, id);
      if (payHint == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscore ids around it, so the R.id name
      // must match the layout exactly.
      id = R.id.priceParent;
      LinearLayout priceParent = ViewBindings.findChildViewById(rootView, id);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new ActivityPayBinding((ScrollView) rootView, checkR, face, pay, payHint, priceParent,
          title, userInfo, userid, vip);
    }
    // getResourceName turns the int id into its full name; for example, a missing vip view gives a
    // message ending in package:id/vip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
