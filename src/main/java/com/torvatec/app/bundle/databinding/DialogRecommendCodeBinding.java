/*
 * Exposes the dialog_recommend_code layout's EditText and CornerTextView under their
 * CornerLinearLayout root, so dialog code can read the entered text from recommendFromCode and
 * hook up submit. Every binding is created through bind, which looks both ids up in order and
 * throws, naming the first one missing.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class DialogRecommendCodeBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  /**
   * The binding only holds this field; reading or clearing its text is left to callers.
   */
  @NonNull
  public final EditText recommendFromCode;

  @NonNull
  public final CornerTextView submit;

  private DialogRecommendCodeBinding(@NonNull CornerLinearLayout rootView,
      @NonNull EditText recommendFromCode, @NonNull CornerTextView submit) {
    this.rootView = rootView;
    this.recommendFromCode = recommendFromCode;
    this.submit = submit;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have nothing to resolve against and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is this layout's root; attaching is a separate addView
    // call that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recommend_from_code is missing, submit is never looked up and the message names
    // recommend_from_code; id always matches the lookup that failed.
    missingId: {
      id = R.id.recommend_from_code;
      EditText recommendFromCode = ViewBindings.findChildViewById(rootView, id);
      if (recommendFromCode == null) {
        break missingId;
      }

      id = R.id.submit;
      CornerTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CornerLinearLayout.
      return new DialogRecommendCodeBinding((CornerLinearLayout) rootView, recommendFromCode,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
