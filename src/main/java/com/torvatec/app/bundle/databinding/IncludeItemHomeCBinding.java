/*
 * Wraps one inflated include_item_home_c layout and exposes its views as final public fields, so
 * callers avoid repeated id lookups. Both inflate overloads end in bind, which resolves every
 * required child by id in field order and constructs the binding only after all are found. A
 * missing view fails the whole bind with a NullPointerException naming the first absent id. The
 * root LinearLayout is held twice: as rootView for getRoot and as myControll, which is taken from
 * the root rather than looked up. Instances never change after construction, so one binding
 * describes one view tree for its whole life.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class IncludeItemHomeCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout baobiao;

  @NonNull
  public final ImageView baobiaoIcon;

  @NonNull
  public final TextView baobiaoSubTxt;

  @NonNull
  public final TextView baobiaoTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final LinearLayout myControll;

  @NonNull
  public final TextView subtxt;

  @NonNull
  public final TextView subtxt1;

  @NonNull
  public final TextView subtxt2;

  @NonNull
  public final TextView subtxt3;

  @NonNull
  public final TextView subtxt4;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final ConstraintLayout w1;

  @NonNull
  public final ConstraintLayout w2;

  @NonNull
  public final ConstraintLayout w3;

  @NonNull
  public final ConstraintLayout w4;

  @NonNull
  public final ConstraintLayout w5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are assigned as passed and are never reassigned.
   */
  private IncludeItemHomeCBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout baobiao, @NonNull ImageView baobiaoIcon,
      @NonNull TextView baobiaoSubTxt, @NonNull TextView baobiaoTxt, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull LinearLayout myControll, @NonNull TextView subtxt,
      @NonNull TextView subtxt1, @NonNull TextView subtxt2, @NonNull TextView subtxt3,
      @NonNull TextView subtxt4, @NonNull TextView txt, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull ConstraintLayout w1, @NonNull ConstraintLayout w2, @NonNull ConstraintLayout w3,
      @NonNull ConstraintLayout w4, @NonNull ConstraintLayout w5) {
    this.rootView = rootView;
    this.baobiao = baobiao;
    this.baobiaoIcon = baobiaoIcon;
    this.baobiaoSubTxt = baobiaoSubTxt;
    this.baobiaoTxt = baobiaoTxt;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.myControll = myControll;
    this.subtxt = subtxt;
    this.subtxt1 = subtxt1;
    this.subtxt2 = subtxt2;
    this.subtxt3 = subtxt3;
    this.subtxt4 = subtxt4;
    this.txt = txt;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.w1 = w1;
    this.w2 = w2;
    this.w3 = w3;
    this.w4 = w4;
    this.w5 = w5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemHomeCBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemHomeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params for the root; attaching happens separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_item_home_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeItemHomeCBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first writes its id into id, so after a break the code below knows which
    // resource failed; the search stops at the first null and later views are never looked up.
    // Example: if baobiao exists but baobiao_icon does not, id is R.id.baobiao_icon when the block
    // exits.
    missingId: {
      id = R.id.baobiao;
      ConstraintLayout baobiao = ViewBindings.findChildViewById(rootView, id);
      if (baobiao == null) {
        break missingId;
      }

      id = R.id.baobiao_icon;
      ImageView baobiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (baobiaoIcon == null) {
        break missingId;
      }

      id = R.id.baobiao_subTxt;
      TextView baobiaoSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (baobiaoSubTxt == null) {
        break missingId;
      }

      id = R.id.baobiao_txt;
      TextView baobiaoTxt = ViewBindings.findChildViewById(rootView, id);
      if (baobiaoTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // myControll is the root itself, cast rather than searched for, so it can never be the
      // missing view; a root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout myControll = (LinearLayout) rootView;

      id = R.id.subtxt;
      TextView subtxt = ViewBindings.findChildViewById(rootView, id);
      if (subtxt == null) {
        break missingId;
      }

      id = R.id.subtxt1;
      TextView subtxt1 = ViewBindings.findChildViewById(rootView, id);
      if (subtxt1 == null) {
        break missingId;
      }

      id = R.id.subtxt2;
      TextView subtxt2 = ViewBindings.findChildViewById(rootView, id);
      if (subtxt2 == null) {
        break missingId;
      }

      id = R.id.subtxt3;
      TextView subtxt3 = ViewBindings.findChildViewById(rootView, id);
      if (subtxt3 == null) {
        break missingId;
      }

      id = R.id.subtxt4;
      TextView subtxt4 = ViewBindings.findChildViewById(rootView, id);
      if (subtxt4 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.w1;
      ConstraintLayout w1 = ViewBindings.findChildViewById(rootView, id);
      if (w1 == null) {
        break missingId;
      }

      id = R.id.w2;
      ConstraintLayout w2 = ViewBindings.findChildViewById(rootView, id);
      if (w2 == null) {
        break missingId;
      }

      id = R.id.w3;
      ConstraintLayout w3 = ViewBindings.findChildViewById(rootView, id);
      if (w3 == null) {
        break missingId;
      }

      id = R.id.w4;
      ConstraintLayout w4 = ViewBindings.findChildViewById(rootView, id);
      if (w4 == null) {
        break missingId;
      }

      id = R.id.w5;
      ConstraintLayout w5 = ViewBindings.findChildViewById(rootView, id);
      if (w5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the private root
      // field, which yields the same object as myControll.
      return new IncludeItemHomeCBinding((LinearLayout) rootView, baobiao, baobiaoIcon,
          baobiaoSubTxt, baobiaoTxt, icon, icon1, icon2, icon3, icon4, myControll, subtxt, subtxt1,
          subtxt2, subtxt3, subtxt4, txt, txt1, txt2, txt3, txt4, w1, w2, w3, w4, w5);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id it
    // cannot resolve makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; code that may pass a
    // different layout must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
