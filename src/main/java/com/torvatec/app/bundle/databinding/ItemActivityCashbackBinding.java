/*
 * Binds the item_activity_cashback layout, rooted at a CornerLinearLayout, to four typed children:
 * the amount, label and totalPayAmount text views and the cashBack CornerTextView. Both inflate
 * overloads end in bind, which resolves the ids in the order amount, cash_back, label,
 * total_pay_amount. It builds the binding only if every lookup returns a view. The first failed
 * lookup stops the search, and the resource name of its id goes into a NullPointerException.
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

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ItemActivityCashbackBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CornerTextView cashBack;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView totalPayAmount;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemActivityCashbackBinding(@NonNull CornerLinearLayout rootView,
      @NonNull TextView amount, @NonNull CornerTextView cashBack, @NonNull TextView label,
      @NonNull TextView totalPayAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.cashBack = cashBack;
    this.label = label;
    this.totalPayAmount = totalPayAmount;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true flag adds the root to
    // parent before bind runs; if bind then fails, the root stays attached.
    View root = inflater.inflate(R.layout.item_activity_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCashbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cash_back;
      CornerTextView cashBack = ViewBindings.findChildViewById(rootView, id);
      if (cashBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.total_pay_amount;
      TextView totalPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPayAmount == null) {
        break missingId;
      }

      // The root is cast to CornerLinearLayout last, so a layout with a different root type but
      // all four children fails with ClassCastException, not with the missing-view error.
      return new ItemActivityCashbackBinding((CornerLinearLayout) rootView, amount, cashBack,
          label, totalPayAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
