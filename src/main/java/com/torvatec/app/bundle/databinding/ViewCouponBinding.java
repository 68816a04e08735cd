/*
 * Binds the view_coupon layout, whose root is a CornerLinearLayout, to eight typed child
 * references. inflate builds the view tree and passes it to bind, which finds each child by id in
 * the order amount, desc, exp, name, pay, right, sufix, tag. bind then either builds the binding
 * from all eight views or throws a NullPointerException naming the first id it could not find.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ViewCouponBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exp;

  @NonNull
  public final TextView name;

  @NonNull
  public final CornerTextView pay;

  @NonNull
  public final ConstraintLayout right;

  @NonNull
  public final TextView sufix;

  @NonNull
  public final CornerTextView tag;

  /**
   * Private and called only from bind, so no field is ever null. amount, desc, exp, name and sufix
   * are all TextViews, and pay and tag are both CornerTextViews, so swapping arguments of the same
   * type compiles without error.
   */
  private ViewCouponBinding(@NonNull CornerLinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView desc, @NonNull TextView exp, @NonNull TextView name,
      @NonNull CornerTextView pay, @NonNull ConstraintLayout right, @NonNull TextView sufix,
      @NonNull CornerTextView tag) {
    this.rootView = rootView;
    this.amount = amount;
    this.desc = desc;
    this.exp = exp;
    this.name = name;
    this.pay = pay;
    this.right = right;
    this.sufix = sufix;
    this.tag = tag;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens through addView, and only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay;
      CornerTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.right;
      ConstraintLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sufix;
      TextView sufix = ViewBindings.findChildViewById(rootView, id);
      if (sufix == null) {
        break missingId;
      }

      id = R.id.tag;
      CornerTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root of another type
      // fails with a ClassCastException only when all of its children match.
      return new ViewCouponBinding((CornerLinearLayout) rootView, amount, desc, exp, name, pay,
          right, sufix, tag);
    }
    // id still holds the lookup that failed; for example, a tree without pay reports a name ending
    // in id/pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
