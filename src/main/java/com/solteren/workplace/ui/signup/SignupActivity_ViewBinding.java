/*
 * Wires SignupActivity's views to click handlers. The constructor finds the login button and the
 * sign-up link under the given root view and stores the button on the activity. It then sets
 * debounced listeners: the button calls openLoginActivity and the link forwards to the presenter's
 * onNotAMemberClick. unbind removes both listeners.
 */
package com.solteren.workplace.ui.signup;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class SignupActivity_ViewBinding implements Unbinder {
  public SignupActivity target;

  public View loginButtonView;

  public View signUpLinkView;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // This form searches the activity's window decor view, so the content view must already be set
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so btn_login and link_sign_up must both be in
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginButtonClick'");
    target.mButtonSignIn = Utils.castView(view, R.id.btn_login, "field 'mButtonSignIn'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLoginActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_sign_up, "method 'onNotAMemberClick'");
    signUpLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The presenter field is read when the click happens, so it must have been injected by
        // then.
        target.presenter.onNotAMemberClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    signUpLinkView.setOnClickListener(null);
    signUpLinkView = null;
  }
}
