/*
 * Wires the update-profile fragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click handlers that forward to the fragment, its
 * presenter or its base-class helpers. unbind undoes all of that: it clears the fragment's view
 * fields, removes every listener it attached and drops its own references. So it must run once,
 * after the constructor, when the fragment's views are torn down.
 */
package com.solteren.workplace.ui.profile.update;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.service.AnalyticsEvent;
import com.solteren.workplace.ui.base.BaseFragment;
import com.mikhaellopez.circularimageview.CircularImageView;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public UpdateProfileFragment target;

  /**
   * The six view fields hold the clickable views so unbind can remove their listeners; the back
   * button has no matching fragment field, so its field here is its only reference.
   */
  public View profileSaveButtonView;

  public View changePhotoView;

  public View lastNameClearView;

  public View firstNameClearView;

  public View mobileNumberClearView;

  public View navBackView;

  @UiThread
  public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout lacks the id, while the required
    // lookups further down throw instead. The save handler reads the three edit fields without a
    // null check, so a layout without them would fail on the first save click.
    target.mFirstName = Utils.findOptionalViewAsType(source, R.id.edit_first_name, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findOptionalViewAsType(source, R.id.edit_last_name, "field 'mLastName'", EditText.class);
    target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", NestedScrollView.class);
    target.mEmail = Utils.findOptionalViewAsType(source, R.id.full_email, "field 'mEmail'", TextView.class);
    target.mMobileNumber = Utils.findOptionalViewAsType(source, R.id.edit_mobile_number, "field 'mMobileNumber'", EditText.class);
    // The description string is used in the message Butter Knife throws if the view is missing;
    // the same view is then cast and stored as the fragment field and kept here as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.profile_save_button, "method 'onProfileSaveClick'");
    target.mProfileSaveButton = Utils.castView(view, R.id.profile_save_button, "field 'mProfileSaveButton'", TextView.class);
    profileSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the raw text of the three fields to the presenter, which does all validation; the
        // analytics event is logged after the call whatever the presenter decided, including when
        // it rejected the input.
        target.mPresenter.updateProfile(
            target.mFirstName.getText().toString(), 
            target.mLastName.getText().toString(), 
            target.mMobileNumber.getText().toString());
        target.analyticsService.logEvent(AnalyticsEvent.SettingsUpdateProfileInfo);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_photo, "method 'onChangePhoto'");
    target.mChangePhotoButton = Utils.castView(view, R.id.change_photo, "field 'mChangePhotoButton'", TextView.class);
    changePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhoto();
      }
    });
    target.mProfilePic = Utils.findOptionalViewAsType(source, R.id.profile_pic, "field 'mProfilePic'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.last_name_clear, "method 'onClearLastName'");
    target.mLastNameClear = Utils.castView(view, R.id.last_name_clear, "field 'mLastNameClear'", ImageButton.class);
    lastNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clearing only happens while the button is activated, so the fragment decides when a tap
        // has an effect by toggling that state.
        if (target.mLastNameClear.isActivated()) target.mLastName.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.first_name_clear, "method 'onClearFirstName'");
    target.mFirstNameClear = Utils.castView(view, R.id.first_name_clear, "field 'mFirstNameClear'", ImageButton.class);
    firstNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.mFirstNameClear.isActivated()) target.mFirstName.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_number_clear, "method 'onClearMobilenumber'");
    target.mMobileNumberClear = Utils.castView(view, R.id.mobile_number_clear, "field 'mMobileNumberClear'", ImageButton.class);
    mobileNumberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if (target.mMobileNumberClear.isActivated()) target.mMobileNumber.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onNavBackClick'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Keyboard is hidden first, then back navigation runs, both through the base-class
        // helpers.
        BaseFragment fragment = target;
        fragment.hideKeyboard();
        fragment.navigateBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it outlive its views without keeping them reachable.
    target.mFirstName = null;
    target.mLastName = null;
    target.mScrollView = null;
    target.mEmail = null;
    target.mMobileNumber = null;
    target.mProfileSaveButton = null;
    target.mChangePhotoButton = null;
    target.mProfilePic = null;
    target.mLastNameClear = null;
    target.mFirstNameClear = null;
    target.mMobileNumberClear = null;

    // Each stored view loses its listener, since every listener captures the fragment through
    // target.
    profileSaveButtonView.setOnClickListener(null);
    profileSaveButtonView = null;
    changePhotoView.setOnClickListener(null);
    changePhotoView = null;
    lastNameClearView.setOnClickListener(null);
    lastNameClearView = null;
    firstNameClearView.setOnClickListener(null);
    firstNameClearView = null;
    mobileNumberClearView.setOnClickListener(null);
    mobileNumberClearView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
