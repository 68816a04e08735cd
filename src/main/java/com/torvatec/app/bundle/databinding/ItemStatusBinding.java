/*
 * Binds a status list item made of date and time texts, location and issue texts, several labelled
 * value texts, a plain View named stausColor, and an included layout wrapped in its own
 * ViewVStatusSmallBinding. Both inflate methods end in bind. bind looks up twelve ids in field
 * order, one of them the include, and returns a binding with all of them or throws naming the
 * first missing id. The nested binding is built mid-sequence, right after the include is found and
 * before month is looked up.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView issues;

  @NonNull
  public final TextView labelElect;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView location;

  /**
   * Holds the binding built from the view with id m_include, not that view itself.
   */
  @NonNull
  public final ViewVStatusSmallBinding mInclude;

  @NonNull
  public final TextView month;

  /**
   * Typed as plain View, so bind accepts a view of any type under this id.
   */
  @NonNull
  public final View stausColor;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtElectOil;

  @NonNull
  public final TextView txtLc;

  @NonNull
  public final TextView txtMil;

  private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView issues, @NonNull TextView labelElect, @NonNull TextView leftTime,
      @NonNull TextView location, @NonNull ViewVStatusSmallBinding mInclude,
      @NonNull TextView month, @NonNull View stausColor, @NonNull TextView time,
      @NonNull TextView txtElectOil, @NonNull TextView txtLc, @NonNull TextView txtMil) {
    this.rootView = rootView;
    this.day = day;
    this.issues = issues;
    this.labelElect = labelElect;
    this.leftTime = leftTime;
    this.location = location;
    this.mInclude = mInclude;
    this.month = month;
    this.stausColor = stausColor;
    this.time = time;
    this.txtElectOil = txtElectOil;
    this.txtLc = txtLc;
    this.txtMil = txtMil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_status, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if month is missing, the six lookups before it pass, the include is bound, id
    // becomes R.id.month, and the throw names month.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.issues;
      TextView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.label_elect;
      TextView labelElect = ViewBindings.findChildViewById(rootView, id);
      if (labelElect == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.m_include;
      // Looked up as a plain View, because the nested binding handles its children.
      View mInclude = ViewBindings.findChildViewById(rootView, id);
      if (mInclude == null) {
        break missingId;
      }
      // This runs before month and the later views are checked, so the nested binding is still
      // built when one of those lookups then fails.
      ViewVStatusSmallBinding binding_mInclude = ViewVStatusSmallBinding.bind(mInclude);

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.staus_color;
      View stausColor = ViewBindings.findChildViewById(rootView, id);
      if (stausColor == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_elect_oil;
      TextView txtElectOil = ViewBindings.findChildViewById(rootView, id);
      if (txtElectOil == null) {
        break missingId;
      }

      id = R.id.txt_lc;
      TextView txtLc = ViewBindings.findChildViewById(rootView, id);
      if (txtLc == null) {
        break missingId;
      }

      id = R.id.txt_mil;
      TextView txtMil = ViewBindings.findChildViewById(rootView, id);
      if (txtMil == null) {
        break missingId;
      }

      // binding_mInclude, not the raw include view, is stored in the mInclude field.
      return new ItemStatusBinding((LinearLayout) rootView, day, issues, labelElect, leftTime,
          location, binding_mInclude, month, stausColor, time, txtElectOil, txtLc, txtMil);
    }
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
