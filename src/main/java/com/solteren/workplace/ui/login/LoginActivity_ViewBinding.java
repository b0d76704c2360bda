/*
 * Connects LoginActivity to its layout: the constructor finds each view by id under the source
 * view, fills the activity's fields, and attaches click listeners that call the activity's
 * handlers or, for the sign-up link and the forgot-password text, the presenter directly. Views
 * looked up with findOptionalViewAsType may be left null, while findRequiredView fails if its id
 * is absent. unbind undoes all of this once: it clears the activity's fields and this object's
 * views, removes the listeners, and throws if called a second time.
 */
package com.solteren.workplace.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View loginButtonView;

  public View passwordVisibilityView;

  public View emailClearView;

  public View closeButtonView;

  public View signUpLinkView;

  public View forgotPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the search root, so this constructor only finds views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEmailEditText = Utils.findOptionalViewAsType(source, R.id.input_email, "field 'mEmailEditText'", EditText.class);
    target.mPasswordEditText = Utils.findOptionalViewAsType(source, R.id.input_password, "field 'mPasswordEditText'", EditText.class);
    target.mContentView = Utils.findOptionalViewAsType(source, R.id.content_view, "field 'mContentView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onServerLoginClick'");
    target.mButtonSignIn = Utils.castView(view, R.id.btn_login, "field 'mButtonSignIn'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onServerLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServerLoginClick();
      }
    });
    target.mLogoImage = Utils.findOptionalViewAsType(source, R.id.logo, "field 'mLogoImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.password_visibility, "method 'onPasswordVisibilityClick'");
    target.mPasswordVisibility = Utils.castView(view, R.id.password_visibility, "field 'mPasswordVisibility'", ImageButton.class);
    passwordVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordVisibilityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_clear, "method 'onEmailClear'");
    target.mEmailClear = Utils.castView(view, R.id.email_clear, "field 'mEmailClear'", ImageButton.class);
    emailClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClear();
      }
    });
    target.mWelcomeMessage = Utils.findOptionalViewAsType(source, R.id.welcome_message, "field 'mWelcomeMessage'", TextView.class);
    target.mEmailContainer = Utils.findOptionalViewAsType(source, R.id.email_container, "field 'mEmailContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClick'");
    // The cast only checks that the close button is a TextView; the result is not stored, and only
    // the view and its listener are kept.
    Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_sign_up, "method 'onNotAMemberClick'");
    signUpLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // mPresenter is read when the link is clicked, not at binding time, so injection only has
        // to finish before the first tap.
        target.mPresenter.onNotAMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mPresenter.onForgotPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mContentView = null;
    target.mButtonSignIn = null;
    target.mLogoImage = null;
    target.mPasswordVisibility = null;
    target.mEmailClear = null;
    target.mWelcomeMessage = null;
    target.mEmailContainer = null;

    // The views held here include ones with no activity field, such as the close, sign-up and
    // forgot-password views, so their listeners are removed through these references.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passwordVisibilityView.setOnClickListener(null);
    passwordVisibilityView = null;
    emailClearView.setOnClickListener(null);
    emailClearView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    signUpLinkView.setOnClickListener(null);
    signUpLinkView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
