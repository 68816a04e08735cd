/*
 * Ties the login screen's layout to typed references to its views. inflate builds the view tree
 * from R.layout.activity_login and passes the root to bind. bind looks up sixteen child views by
 * id in a fixed order and builds the binding only if every lookup succeeds. The first id that is
 * absent stops the lookup with a NullPointerException that names it, so a binding that exists
 * never holds a null field. The root is cast to FrameLayout, so the layout's top element must be
 * one.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which narrows the ViewBinding return type to FrameLayout; the
   * public fields below all point at views beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox agreeAutoLogin;

  @NonNull
  public final TextView agreeContent;

  @NonNull
  public final LinearLayout autologinWrapper;

  @NonNull
  public final CornerTextView btnSubmit;

  @NonNull
  public final TextView changeLoginType;

  @NonNull
  public final CornerLinearLayout codeWrapper;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edUsername;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Space notice;

  @NonNull
  public final CornerLinearLayout passwordWrapper;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ImageView wenti;

  /**
   * Only bind calls this, after every lookup returned non-null. The arguments arrive in lookup
   * order and are stored as given.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox agree,
      @NonNull CheckBox agreeAutoLogin, @NonNull TextView agreeContent,
      @NonNull LinearLayout autologinWrapper, @NonNull CornerTextView btnSubmit,
      @NonNull TextView changeLoginType, @NonNull CornerLinearLayout codeWrapper,
      @NonNull EditText edCode, @NonNull EditText edPassword, @NonNull EditText edUsername,
      @NonNull TextView feedback, @NonNull TextView forgetPassword, @NonNull Space notice,
      @NonNull CornerLinearLayout passwordWrapper, @NonNull TextView sendCode,
      @NonNull ImageView wenti) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeAutoLogin = agreeAutoLogin;
    this.agreeContent = agreeContent;
    this.autologinWrapper = autologinWrapper;
    this.btnSubmit = btnSubmit;
    this.changeLoginType = changeLoginType;
    this.codeWrapper = codeWrapper;
    this.edCode = edCode;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.feedback = feedback;
    this.forgetPassword = forgetPassword;
    this.notice = notice;
    this.passwordWrapper = passwordWrapper;
    this.sendCode = sendCode;
    this.wenti = wenti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because parent.addView is called on
   * it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attach set to false lets the inflater create layout
    // parameters of the parent's type without adding the view. Adding is left to the next step,
    // and only happens when it is asked for.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both inflate forms share one lookup
    // and error path.
    return bind(root);
  }

  /**
   * Each lookup takes its type from the variable it is assigned to. A view with the right id but a
   * different class fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call straight to the error
    // path, while id still holds the id that failed.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_autoLogin;
      CheckBox agreeAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (agreeAutoLogin == null) {
        break missingId;
      }

      id = R.id.agree_content;
      TextView agreeContent = ViewBindings.findChildViewById(rootView, id);
      if (agreeContent == null) {
        break missingId;
      }

      id = R.id.autologin_wrapper;
      LinearLayout autologinWrapper = ViewBindings.findChildViewById(rootView, id);
      if (autologinWrapper == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CornerTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.change_login_type;
      TextView changeLoginType = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginType == null) {
        break missingId;
      }

      id = R.id.code_wrapper;
      CornerLinearLayout codeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeWrapper == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_username;
      EditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.notice;
      Space notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      CornerLinearLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.wenti;
      ImageView wenti = ViewBindings.findChildViewById(rootView, id);
      if (wenti == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, agree, agreeAutoLogin, agreeContent,
          autologinWrapper, btnSubmit, changeLoginType, codeWrapper, edCode, edPassword,
          edUsername, feedback, forgetPassword, notice, passwordWrapper, sendCode, wenti);
    }
    // Example: if ed_password is absent, the block exits with id equal to R.id.ed_password.
    // getResourceName turns it into a name of the form package:id/ed_password for the message, and
    // username and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
