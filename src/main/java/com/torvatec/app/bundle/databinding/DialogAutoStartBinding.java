/*
 * Binds the dialog_auto_start layout to five required children with the same ids and types that
 * DialogAgreementBinding uses, so code written against one binding's fields reads the same against
 * the other while each inflates its own layout. The inflate overloads create a detached
 * FrameLayout root, optionally add it to a parent, and pass it to bind. bind either returns a
 * binding with all five fields set or throws NullPointerException naming the first id it could not
 * find.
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

public final class DialogAutoStartBinding implements ViewBinding {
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

  private DialogAutoStartBinding(@NonNull FrameLayout rootView,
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
  public static DialogAutoStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the dialog root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auto_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides which view the error names: if both bt_agree and dialog_title were missing, id
    // would still be bt_agree when the block exits, and that name would be reported.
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

      // The FrameLayout cast fails with ClassCastException if bind receives a view that is not
      // this layout's root.
      return new DialogAutoStartBinding((FrameLayout) rootView, agreementWebContent, btAgree,
          btDontAgree, dialogTitle, layoutVerticalBt);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
