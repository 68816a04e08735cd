/*
 * Binds the dialog_agreement layout, a FrameLayout root with five required children: a WebView, a
 * CornerTextView, two TextViews and a LinearLayout. Each inflate overload creates the tree and
 * hands it to bind, which finds the children one by one and builds the binding only when all five
 * are present. Every field is final and set once in the private constructor, so a binding keeps
 * referring to the tree it was created from.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView agreementWebContent;

  @NonNull
  public final CornerTextView btAgree;

  @NonNull
  public final TextView btDontAgree;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout layoutVerticalBt;

  private DialogAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull WebView agreementWebContent, @NonNull CornerTextView btAgree,
      @NonNull TextView btDontAgree, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layoutVerticalBt) {
    this.rootView = rootView;
    this.agreementWebContent = agreementWebContent;
    this.btAgree = btAgree;
    this.btDontAgree = btDontAgree;
    this.dialogTitle = dialogTitle;
    this.layoutVerticalBt = layoutVerticalBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the FrameLayout root itself; the optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from agreement_web_content to layout_vertical_bt, and id is updated before
    // each one, so the first absent view in that order is the one named in the exception.
    missingId: {
      id = R.id.agreement_web_content;
      WebView agreementWebContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebContent == null) {
        break missingId;
      }

      id = R.id.bt_agree;
      CornerTextView btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_dont_agree;
      TextView btDontAgree = ViewBindings.findChildViewById(rootView, id);
      if (btDontAgree == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_vertical_bt;
      LinearLayout layoutVerticalBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerticalBt == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a FrameLayout fails the
      // cast with ClassCastException.
      return new DialogAgreementBinding((FrameLayout) rootView, agreementWebContent,
          btAgree, btDontAgree, dialogTitle, layoutVerticalBt);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
