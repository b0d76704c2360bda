/*
 * Connects a ProfileFragment to the views in its layout and sets up two click handlers, then
 * undoes both on unbind. The constructor looks up each optional view, leaving the field null if
 * the layout lacks it, and assigns it to a target field. The edit and back buttons are required
 * views, so their absence throws, and they are also kept in this object so unbind can detach their
 * listeners. unbind may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.solteren.workplace.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.base.BaseActivity;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.solteren.workplace.ui.profile.update.UpdateProfileFragment;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ProfileFragment target;

  /**
   * Kept here rather than read from the target, because unbind clears the target's fields before
   * removing this view's listener.
   */
  public View profileEditButtonView;

  public View navBackButtonView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mVersion = Utils.findOptionalViewAsType(source, R.id.optionVersion, "field 'mVersion'", TextView.class);
    target.mFullName = Utils.findOptionalViewAsType(source, R.id.fullName, "field 'mFullName'", TextView.class);
    target.mTermsandConditions = Utils.findOptionalViewAsType(source, R.id.legal_terms, "field 'mTermsandConditions'", TextView.class);
    target.mResetPassword = Utils.findOptionalViewAsType(source, R.id.reset_password, "field 'mResetPassword'", TextView.class);
    target.mProfilePic = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'mProfilePic'", RoundedImageView.class);
    target.mLogout = Utils.findOptionalViewAsType(source, R.id.optionLogout, "field 'mLogout'", TextView.class);
    target.mCompanyName = Utils.findOptionalViewAsType(source, R.id.companyName, "field 'mCompanyName'", TextView.class);
    target.mHomeWorkplaceLocation = Utils.findOptionalViewAsType(source, R.id.home_location, "field 'mHomeWorkplaceLocation'", TextView.class);
    // Unlike the optional lookups above, this throws if profile_edit_button is missing, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.profile_edit_button, "method 'onProfileEditButtonClick'");
    target.mProfileEditButton = Utils.castView(view, R.id.profile_edit_button, "field 'mProfileEditButton'", TextView.class);
    profileEditButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one update screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The button's context is cast to BaseActivity, so the fragment must be hosted by a
        // BaseActivity or the click throws ClassCastException.
        final BaseActivity activity = (BaseActivity) target.mProfileEditButton.getContext();
        // The update fragment is added over cl_root_view rather than replacing it, so the profile
        // fragment stays underneath. The same tag is the back-stack name, so Back pops it with the
        // reverse slide animations.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_up,
                        R.anim.slide_bottom,
                        R.anim.slide_up,
                        R.anim.slide_bottom)
                .add(R.id.cl_root_view, UpdateProfileFragment.newInstance(), "UpdateProfileFragment")
                .addToBackStack("UpdateProfileFragment")
                .commit();
      }
    });
    target.pushNotificationsContainer = Utils.findOptionalViewAsType(source, R.id.push_notifications_container, "field 'pushNotificationsContainer'", RelativeLayout.class);
    target.mPushNotification = Utils.findOptionalViewAsType(source, R.id.push_notification_on_off_text, "field 'mPushNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onNavBackClick'");
    navBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is read before the field is cleared so the field clears below still reach it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mFullName = null;
    target.mTermsandConditions = null;
    target.mResetPassword = null;
    target.mProfilePic = null;
    target.mLogout = null;
    target.mCompanyName = null;
    target.mHomeWorkplaceLocation = null;
    target.mProfileEditButton = null;
    target.pushNotificationsContainer = null;
    target.mPushNotification = null;

    // Removing the listeners drops the anonymous handlers, which hold the target fragment.
    profileEditButtonView.setOnClickListener(null);
    profileEditButtonView = null;
    navBackButtonView.setOnClickListener(null);
    navBackButtonView = null;
  }
}
