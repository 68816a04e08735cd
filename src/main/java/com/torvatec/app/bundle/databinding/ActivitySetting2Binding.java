/*
 * Binds the views of the activity_setting2 layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each of the forty-nine child views by resource id, in a
 * fixed order, and stops at the first one it cannot find. When every lookup succeeds, bind passes
 * the root, cast to ScrollView, and all the views to the private constructor. An instance
 * therefore exists only with every field filled, and a missing view ends in a NullPointerException
 * that names its id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerImageView;
import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

/**
 * Holds one reference per view in final fields assigned once in the constructor, so the set of
 * views cannot change after bind returns. Adding, removing or retyping a view with an id in the
 * layout needs a matching field, constructor parameter and lookup step in bind.
 */
public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * The root is kept private and typed as ScrollView, so it is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the view found under the root for the matching id, typed as bind expects
   * it. A view whose real type differs makes bind throw ClassCastException at that lookup's
   * assignment.
   */
  @NonNull
  public final LinearLayout aqsz;

  @NonNull
  public final TextView aqszT;

  @NonNull
  public final TextView bb;

  @NonNull
  public final CornerLinearLayout bbCenter;

  @NonNull
  public final CornerLinearLayout cardPanel;

  @NonNull
  public final LinearLayout ckbz;

  @NonNull
  public final CornerLinearLayout content;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final LinearLayout dzgl;

  @NonNull
  public final TextView dzglT;

  @NonNull
  public final CornerImageView face;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View focusPanel;

  @NonNull
  public final LinearLayout fxghy;

  @NonNull
  public final LinearLayout haopin;

  @NonNull
  public final ImageView haopinIcon;

  @NonNull
  public final ImageView head;

  @NonNull
  public final LinearLayout ignoreBattery;

  @NonNull
  public final LinearLayout jcgx;

  @NonNull
  public final CornerLinearLayout ktvip;

  @NonNull
  public final CornerTextView logout;

  @NonNull
  public final LinearLayout lxwm;

  @NonNull
  public final LinearLayout moreSettings;

  @NonNull
  public final CornerLinearLayout moreXzj;

  @NonNull
  public final LinearLayout mrdt;

  @NonNull
  public final TextView mrdtT;

  @NonNull
  public final LinearLayout sjqy;

  @NonNull
  public final LinearLayout statusHistory;

  @NonNull
  public final LinearLayout syjc;

  @NonNull
  public final TextView syxy;

  @NonNull
  public final LinearLayout txsz;

  @NonNull
  public final TextView txszT;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userid;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout vimage;

  @NonNull
  public final TextView vip;

  @NonNull
  public final LinearLayout vname;

  @NonNull
  public final ImageView wenti;

  @NonNull
  public final LinearLayout widgetGuide;

  @NonNull
  public final TextView widgetGuideTitle;

  @NonNull
  public final LinearLayout widgetPreview;

  @NonNull
  public final LinearLayout xzj;

  @NonNull
  public final LinearLayout yjfk;

  @NonNull
  public final TextView ysxy;

  @NonNull
  public final LinearLayout yxzqd;

  @NonNull
  public final LinearLayout zjgl;

  @NonNull
  public final TextView zjglT;

  @NonNull
  public final LinearLayout ztxz;

  @NonNull
  public final ImageView ztxzIcon;

  /**
   * Private, so bind is the only way to build a binding. The parameter order must stay in step
   * with the call at the end of bind, because many parameters share a type and a swapped pair
   * would still compile.
   */
  private ActivitySetting2Binding(@NonNull ScrollView rootView, @NonNull LinearLayout aqsz,
      @NonNull TextView aqszT, @NonNull TextView bb, @NonNull CornerLinearLayout bbCenter,
      @NonNull CornerLinearLayout cardPanel, @NonNull LinearLayout ckbz,
      @NonNull CornerLinearLayout content, @NonNull ImageView crown, @NonNull LinearLayout dzgl,
      @NonNull TextView dzglT, @NonNull CornerImageView face, @NonNull View focusPanel,
      @NonNull LinearLayout fxghy, @NonNull LinearLayout haopin, @NonNull ImageView haopinIcon,
      @NonNull ImageView head, @NonNull LinearLayout ignoreBattery, @NonNull LinearLayout jcgx,
      @NonNull CornerLinearLayout ktvip, @NonNull CornerTextView logout, @NonNull LinearLayout lxwm,
      @NonNull LinearLayout moreSettings, @NonNull CornerLinearLayout moreXzj,
      @NonNull LinearLayout mrdt, @NonNull TextView mrdtT, @NonNull LinearLayout sjqy,
      @NonNull LinearLayout statusHistory, @NonNull LinearLayout syjc, @NonNull TextView syxy,
      @NonNull LinearLayout txsz, @NonNull TextView txszT, @NonNull ConstraintLayout userInfo,
      @NonNull TextView userid, @NonNull TextView version, @NonNull LinearLayout vimage,
      @NonNull TextView vip, @NonNull LinearLayout vname, @NonNull ImageView wenti,
      @NonNull LinearLayout widgetGuide, @NonNull TextView widgetGuideTitle,
      @NonNull LinearLayout widgetPreview, @NonNull LinearLayout xzj, @NonNull LinearLayout yjfk,
      @NonNull TextView ysxy, @NonNull LinearLayout yxzqd, @NonNull LinearLayout zjgl,
      @NonNull TextView zjglT, @NonNull LinearLayout ztxz, @NonNull ImageView ztxzIcon) {
    // These are plain assignments with no checks. The non-null guarantee comes from bind, which
    // calls this constructor only after every lookup has succeeded.
    this.rootView = rootView;
    this.aqsz = aqsz;
    this.aqszT = aqszT;
    this.bb = bb;
    this.bbCenter = bbCenter;
    this.cardPanel = cardPanel;
    this.ckbz = ckbz;
    this.content = content;
    this.crown = crown;
    this.dzgl = dzgl;
    this.dzglT = dzglT;
    this.face = face;
    this.focusPanel = focusPanel;
    this.fxghy = fxghy;
    this.haopin = haopin;
    this.haopinIcon = haopinIcon;
    this.head = head;
    this.ignoreBattery = ignoreBattery;
    this.jcgx = jcgx;
    this.ktvip = ktvip;
    this.logout = logout;
    this.lxwm = lxwm;
    this.moreSettings = moreSettings;
    this.moreXzj = moreXzj;
    this.mrdt = mrdt;
    this.mrdtT = mrdtT;
    this.sjqy = sjqy;
    this.statusHistory = statusHistory;
    this.syjc = syjc;
    this.syxy = syxy;
    this.txsz = txsz;
    this.txszT = txszT;
    this.userInfo = userInfo;
    this.userid = userid;
    this.version = version;
    this.vimage = vimage;
    this.vip = vip;
    this.vname = vname;
    this.wenti = wenti;
    this.widgetGuide = widgetGuide;
    this.widgetGuideTitle = widgetGuideTitle;
    this.widgetPreview = widgetPreview;
    this.xzj = xzj;
    this.yjfk = yjfk;
    this.ysxy = ysxy;
    this.yxzqd = yxzqd;
    this.zjgl = zjgl;
    this.zjglT = zjglT;
    this.ztxz = ztxz;
    this.ztxzIcon = ztxzIcon;
  }

  /**
   * Returns the same ScrollView that bind received, narrowed from the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Works the same as the three-argument form with a null parent and no attach, so the root gets
   * no layout params from a container.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params
   * for the root. The view is added to the parent here, after inflation, and only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Returns only a complete binding and never a partial one. Binding the same root again yields a
   * new binding that holds the same view objects.
   */
  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the error path with id still holding the id that was not found. For example, if aqsz
    // and aqsz_t are found but bb is not, id is R.id.bb when the block exits and the message names
    // that resource.
    missingId: {
      id = R.id.aqsz;
      // findChildViewById searches the views below rootView and not rootView itself, so an id set
      // on the root element would not be found here.
      LinearLayout aqsz = ViewBindings.findChildViewById(rootView, id);
      if (aqsz == null) {
        break missingId;
      }

      id = R.id.aqsz_t;
      TextView aqszT = ViewBindings.findChildViewById(rootView, id);
      if (aqszT == null) {
        break missingId;
      }

      // To add a view, copy a whole step. Leaving out the id assignment would make a failure
      // report the id of the previous view instead.
      id = R.id.bb;
      TextView bb = ViewBindings.findChildViewById(rootView, id);
      if (bb == null) {
        break missingId;
      }

      id = R.id.bb_center;
      CornerLinearLayout bbCenter = ViewBindings.findChildViewById(rootView, id);
      if (bbCenter == null) {
        break missingId;
      }

      id = R.id.card_panel;
      CornerLinearLayout cardPanel = ViewBindings.findChildViewById(rootView, id);
      if (cardPanel == null) {
        break missingId;
      }

      id = R.id.ckbz;
      LinearLayout ckbz = ViewBindings.findChildViewById(rootView, id);
      if (ckbz == null) {
        break missingId;
      }

      id = R.id.content;
      CornerLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.dzgl;
      LinearLayout dzgl = ViewBindings.findChildViewById(rootView, id);
      if (dzgl == null) {
        break missingId;
      }

      id = R.id.dzgl_t;
      TextView dzglT = ViewBindings.findChildViewById(rootView, id);
      if (dzglT == null) {
        break missingId;
      }

      id = R.id.face;
      CornerImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.focus_panel;
      // Looked up as plain View, so a view of any type carrying this id passes the check.
      View focusPanel = ViewBindings.findChildViewById(rootView, id);
      if (focusPanel == null) {
        break missingId;
      }

      id = R.id.fxghy;
      LinearLayout fxghy = ViewBindings.findChildViewById(rootView, id);
      if (fxghy == null) {
        break missingId;
      }

      id = R.id.haopin;
      LinearLayout haopin = ViewBindings.findChildViewById(rootView, id);
      if (haopin == null) {
        break missingId;
      }

      id = R.id.haopin_icon;
      ImageView haopinIcon = ViewBindings.findChildViewById(rootView, id);
      if (haopinIcon == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ignore_battery;
      LinearLayout ignoreBattery = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBattery == null) {
        break missingId;
      }

      id = R.id.jcgx;
      LinearLayout jcgx = ViewBindings.findChildViewById(rootView, id);
      if (jcgx == null) {
        break missingId;
      }

      id = R.id.ktvip;
      CornerLinearLayout ktvip = ViewBindings.findChildViewById(rootView, id);
      if (ktvip == null) {
        break missingId;
      }

      id = R.id.logout;
      CornerTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.lxwm;
      LinearLayout lxwm = ViewBindings.findChildViewById(rootView, id);
      if (lxwm == null) {
        break missingId;
      }

      id = R.id.more_settings;
      LinearLayout moreSettings = ViewBindings.findChildViewById(rootView, id);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.more_xzj;
      CornerLinearLayout moreXzj = ViewBindings.findChildViewById(rootView, id);
      if (moreXzj == null) {
        break missingId;
      }

      id = R.id.mrdt;
      LinearLayout mrdt = ViewBindings.findChildViewById(rootView, id);
      if (mrdt == null) {
        break missingId;
      }

      id = R.id.mrdt_t;
      TextView mrdtT = ViewBindings.findChildViewById(rootView, id);
      if (mrdtT == null) {
        break missingId;
      }

      id = R.id.sjqy;
      LinearLayout sjqy = ViewBindings.findChildViewById(rootView, id);
      if (sjqy == null) {
        break missingId;
      }

      id = R.id.status_history;
      LinearLayout statusHistory = ViewBindings.findChildViewById(rootView, id);
      if (statusHistory == null) {
        break missingId;
      }

      id = R.id.syjc;
      LinearLayout syjc = ViewBindings.findChildViewById(rootView, id);
      if (syjc == null) {
        break missingId;
      }

      id = R.id.syxy;
      TextView syxy = ViewBindings.findChildViewById(rootView, id);
      if (syxy == null) {
        break missingId;
      }

      id = R.id.txsz;
      LinearLayout txsz = ViewBindings.findChildViewById(rootView, id);
      if (txsz == null) {
        break missingId;
      }

      id = R.id.txsz_t;
      TextView txszT = ViewBindings.findChildViewById(rootView, id);
      if (txszT == null) {
        break missingId;
      }

      // A null here breaks out even if the later views exist. The order of lookups decides only
      // which id is reported, not whether bind fails.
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

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.vimage;
      LinearLayout vimage = ViewBindings.findChildViewById(rootView, id);
      if (vimage == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vname;
      LinearLayout vname = ViewBindings.findChildViewById(rootView, id);
      if (vname == null) {
        break missingId;
      }

      id = R.id.wenti;
      ImageView wenti = ViewBindings.findChildViewById(rootView, id);
      if (wenti == null) {
        break missingId;
      }

      id = R.id.widgetGuide;
      LinearLayout widgetGuide = ViewBindings.findChildViewById(rootView, id);
      if (widgetGuide == null) {
        break missingId;
      }

      id = R.id.widgetGuideTitle;
      TextView widgetGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetGuideTitle == null) {
        break missingId;
      }

      id = R.id.widgetPreview;
      LinearLayout widgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreview == null) {
        break missingId;
      }

      id = R.id.xzj;
      LinearLayout xzj = ViewBindings.findChildViewById(rootView, id);
      if (xzj == null) {
        break missingId;
      }

      id = R.id.yjfk;
      LinearLayout yjfk = ViewBindings.findChildViewById(rootView, id);
      if (yjfk == null) {
        break missingId;
      }

      id = R.id.ysxy;
      TextView ysxy = ViewBindings.findChildViewById(rootView, id);
      if (ysxy == null) {
        break missingId;
      }

      id = R.id.yxzqd;
      LinearLayout yxzqd = ViewBindings.findChildViewById(rootView, id);
      if (yxzqd == null) {
        break missingId;
      }

      id = R.id.zjgl;
      LinearLayout zjgl = ViewBindings.findChildViewById(rootView, id);
      if (zjgl == null) {
        break missingId;
      }

      id = R.id.zjgl_t;
      TextView zjglT = ViewBindings.findChildViewById(rootView, id);
      if (zjglT == null) {
        break missingId;
      }

      id = R.id.ztxz;
      LinearLayout ztxz = ViewBindings.findChildViewById(rootView, id);
      if (ztxz == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all forty-nine views were found.
      id = R.id.ztxz_icon;
      ImageView ztxzIcon = ViewBindings.findChildViewById(rootView, id);
      if (ztxzIcon == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a ScrollView
      // throws ClassCastException instead of the missing-view error.
      return new ActivitySetting2Binding((ScrollView) rootView, aqsz, aqszT, bb, bbCenter,
          cardPanel, ckbz, content, crown, dzgl, dzglT, face, focusPanel, fxghy, haopin, haopinIcon,
          head, ignoreBattery, jcgx, ktvip, logout, lxwm, moreSettings, moreXzj, mrdt, mrdtT, sjqy,
          statusHistory, syjc, syxy, txsz, txszT, userInfo, userid, version, vimage, vip, vname,
          wenti, widgetGuide, widgetGuideTitle, widgetPreview, xzj, yjfk, ysxy, yxzqd, zjgl, zjglT,
          ztxz, ztxzIcon);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message points to the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
