/*
 * Binds the view_v_status layout to typed fields. inflate builds the view tree from the layout,
 * then bind looks up each child by ID and passes them all to the private constructor. Every
 * instance therefore holds non-null references, found once and never changed. If any required ID
 * is absent, bind throws NullPointerException naming the first missing one, so a caller gets
 * either a complete binding or none. ViewVStatusWrapperBinding reuses bind for its m_include
 * child.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

public final class ViewVStatusBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is the same object as group, because bind casts the single
   * root view for both fields.
   */
  @NonNull
  private final UILayout rootView;

  /**
   * The seven prefixes df, dr, hood, pf, pr, sunroof and trunk each have an ImageView and a
   * TextView, found under the IDs prefix_img and prefix_txt.
   */
  @NonNull
  public final ImageView dfImg;

  @NonNull
  public final TextView dfTxt;

  @NonNull
  public final ImageView drImg;

  @NonNull
  public final TextView drTxt;

  /**
   * Not a child lookup: this is the root layout itself, so changes made through group or through
   * getRoot() act on the same view.
   */
  @NonNull
  public final UILayout group;

  @NonNull
  public final ImageView hoodImg;

  @NonNull
  public final TextView hoodTxt;

  @NonNull
  public final ImageView pfImg;

  @NonNull
  public final TextView pfTxt;

  @NonNull
  public final ImageView prImg;

  @NonNull
  public final TextView prTxt;

  @NonNull
  public final ImageView sunroofImg;

  @NonNull
  public final TextView sunroofTxt;

  @NonNull
  public final ImageView trunkImg;

  @NonNull
  public final TextView trunkTxt;

  private ViewVStatusBinding(@NonNull UILayout rootView, @NonNull ImageView dfImg,
      @NonNull TextView dfTxt, @NonNull ImageView drImg, @NonNull TextView drTxt,
      @NonNull UILayout group, @NonNull ImageView hoodImg, @NonNull TextView hoodTxt,
      @NonNull ImageView pfImg, @NonNull TextView pfTxt, @NonNull ImageView prImg,
      @NonNull TextView prTxt, @NonNull ImageView sunroofImg, @NonNull TextView sunroofTxt,
      @NonNull ImageView trunkImg, @NonNull TextView trunkTxt) {
    this.rootView = rootView;
    this.dfImg = dfImg;
    this.dfTxt = dfTxt;
    this.drImg = drImg;
    this.drTxt = drTxt;
    this.group = group;
    this.hoodImg = hoodImg;
    this.hoodTxt = hoodTxt;
    this.pfImg = pfImg;
    this.pfTxt = pfTxt;
    this.prImg = prImg;
    this.prTxt = prTxt;
    this.sunroofImg = sunroofImg;
    this.sunroofTxt = sunroofTxt;
    this.trunkImg = trunkImg;
    this.trunkTxt = trunkTxt;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root. The caller
   * attaches the view and sets any params itself.
   */
  @NonNull
  public static ViewVStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build the root's layout params from the parent
   * while leaving the attach to addView below. A true attachToParent needs a non-null parent,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static ViewVStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_v_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. For
    // example, if df_img and df_txt exist but dr_img does not, the message names dr_img and later
    // IDs are never tried.
    missingId: {
      id = R.id.df_img;
      ImageView dfImg = ViewBindings.findChildViewById(rootView, id);
      if (dfImg == null) {
        break missingId;
      }

      id = R.id.df_txt;
      TextView dfTxt = ViewBindings.findChildViewById(rootView, id);
      if (dfTxt == null) {
        break missingId;
      }

      id = R.id.dr_img;
      ImageView drImg = ViewBindings.findChildViewById(rootView, id);
      if (drImg == null) {
        break missingId;
      }

      id = R.id.dr_txt;
      TextView drTxt = ViewBindings.findChildViewById(rootView, id);
      if (drTxt == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a UILayout throws
      // ClassCastException at this point, before the hood lookups, rather than the missing-view
      // error.
      UILayout group = (UILayout) rootView;

      id = R.id.hood_img;
      ImageView hoodImg = ViewBindings.findChildViewById(rootView, id);
      if (hoodImg == null) {
        break missingId;
      }

      id = R.id.hood_txt;
      TextView hoodTxt = ViewBindings.findChildViewById(rootView, id);
      if (hoodTxt == null) {
        break missingId;
      }

      id = R.id.pf_img;
      ImageView pfImg = ViewBindings.findChildViewById(rootView, id);
      if (pfImg == null) {
        break missingId;
      }

      id = R.id.pf_txt;
      TextView pfTxt = ViewBindings.findChildViewById(rootView, id);
      if (pfTxt == null) {
        break missingId;
      }

      id = R.id.pr_img;
      ImageView prImg = ViewBindings.findChildViewById(rootView, id);
      if (prImg == null) {
        break missingId;
      }

      id = R.id.pr_txt;
      TextView prTxt = ViewBindings.findChildViewById(rootView, id);
      if (prTxt == null) {
        break missingId;
      }

      id = R.id.sunroof_img;
      ImageView sunroofImg = ViewBindings.findChildViewById(rootView, id);
      if (sunroofImg == null) {
        break missingId;
      }

      id = R.id.sunroof_txt;
      TextView sunroofTxt = ViewBindings.findChildViewById(rootView, id);
      if (sunroofTxt == null) {
        break missingId;
      }

      id = R.id.trunk_img;
      ImageView trunkImg = ViewBindings.findChildViewById(rootView, id);
      if (trunkImg == null) {
        break missingId;
      }

      id = R.id.trunk_txt;
      TextView trunkTxt = ViewBindings.findChildViewById(rootView, id);
      if (trunkTxt == null) {
        break missingId;
      }

      return new ViewVStatusBinding((UILayout) rootView, dfImg, dfTxt, drImg, drTxt, group, hoodImg,
          hoodTxt, pfImg, pfTxt, prImg, prTxt, sunroofImg, sunroofTxt, trunkImg, trunkTxt);
    }
    // getResourceName turns the integer ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
