/*
 * Wires an AddGuestActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields and attaches click handlers, and unbind undoes that work. Views found with
 * findOptionalViewAsType may be left null. The four clear buttons, the save button and the back
 * button are required, so a layout that lacks any of them fails while binding. Each clear button
 * empties its paired field. Save starts a member lookup by email and then hands control to the
 * activity. Back either closes the screen or asks for confirmation.
 */
package com.solteren.workplace.ui.registervisitor.addGuests;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class AddGuestActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind sets it to null, and that null is how a second unbind is detected.
     */
    public AddGuestActivity target;

    /**
     * These views carry click listeners and are kept so unbind can detach each one. Each listener
     * captures the activity, so the activity stays reachable from these views while the listeners
     * remain attached.
     */
    public View viewFirstNameClear;
    public View viewLastNameClear;
    public View viewEmailClear;
    public View viewPhoneNumberClear;
    public View viewSaveButton;
    public View viewNavBack;

    @UiThread
    public AddGuestActivity_ViewBinding(AddGuestActivity target) {
        // Binds against the window's decor view, the root of the activity's whole hierarchy, so
        // any id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddGuestActivity_ViewBinding(final AddGuestActivity target, View source) {
        this.target = target;

        View view;
        target.mFirstName = Utils.findOptionalViewAsType(source, R.id.firstName, "field 'mFirstName'", EditText.class);
        target.mFirstNameInvalidText = Utils.findOptionalViewAsType(source, R.id.firstNameInvalidText, "field 'mFirstNameInvalidText'", TextView.class);
        // A required lookup throws when the id is absent instead of leaving a null field, because
        // a listener has to be attached to it. The same view is then cast for the activity field
        // and kept in viewFirstNameClear for unbind.
        view = Utils.findRequiredView(source, R.id.first_name_clear_btn, "method 'onFirstNameClear'");
        target.mFirstNameClear = Utils.castView(view, R.id.first_name_clear_btn, "field 'mFirstNameClear'", ImageButton.class);
        viewFirstNameClear = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a fast double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reads the activity field at click time, not at bind time. The same pattern
                // repeats for the last name, email and phone clear buttons.
                target.mFirstName.setText("");
            }
        });
        target.mLastName = Utils.findOptionalViewAsType(source, R.id.lastName, "field 'mLastName'", EditText.class);
        target.mEmailLabel = Utils.findOptionalViewAsType(source, R.id.emailLabel, "field 'mEmailLabel'", TextView.class);
        target.mLastNameInvalidText = Utils.findOptionalViewAsType(source, R.id.lastNameInvalidText, "field 'mLastNameInvalidText'", TextView.class);
        target.mAddGuestPageTitle = Utils.findOptionalViewAsType(source, R.id.add_guest_main_title, "field 'mAddGuestPageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.last_name_clear_btn, "method 'onLastNameClear'");
        target.mLastNameClear = Utils.castView(view, R.id.last_name_clear_btn, "field 'mLastNameClear'", ImageButton.class);
        viewLastNameClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mLastName.setText("");
            }
        });
        target.mEmailAddress = Utils.findOptionalViewAsType(source, R.id.email, "field 'mEmailAddress'", EditText.class);
        target.mEmailInvalidText = Utils.findOptionalViewAsType(source, R.id.emailInvalidText, "field 'mEmailInvalidText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.email_clear_btn, "method 'onEmailClear'");
        target.mEmailClear = Utils.castView(view, R.id.email_clear_btn, "field 'mEmailClear'", ImageButton.class);
        viewEmailClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mEmailAddress.setText("");
            }
        });
        target.mPhoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'mPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_number_clear_btn, "method 'onPhoneNumberClear'");
        target.mPhoneNumberClear = Utils.castView(view, R.id.phone_number_clear_btn, "field 'mPhoneNumberClear'", ImageButton.class);
        viewPhoneNumberClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mPhoneNumber.setText("");
            }
        });
        view = Utils.findRequiredView(source, R.id.add_guest_save_btn, "method 'onGuestSave'");
        target.mSaveButton = Utils.castView(view, R.id.add_guest_save_btn, "field 'mSaveButton'", TextView.class);
        viewSaveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Starting from an empty string lets a layout without the optional email field
                // skip the lookup instead of throwing. Whitespace-only input trims to empty, so "
                // " starts no lookup.
                String existingEmail = "";
                if (target.mEmailAddress != null)
                    existingEmail = target.mEmailAddress.getText().toString().trim();
                if (!existingEmail.equalsIgnoreCase(""))
                    target.presenter.isMember(existingEmail);
                // Runs whether or not a lookup was started, and right after starting one, so the
                // activity's save step begins before the lookup has answered.
                target.onAddNewSaveClick();
            }
        });
        target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
        target.mBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onNavBackClick'");
        viewNavBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Hides the keyboard before either closing the screen or showing the dialog.
                target.hideKeyboard();
                // Only first name, last name and email decide whether the form counts as filled.
                // Text typed only into the phone field still lets the screen close without asking.
                if (target.mFirstName.getText().toString().trim().isEmpty() && target.mLastName.getText().toString().trim().isEmpty() && target.mEmailAddress.getText().toString().trim().isEmpty())
                    target.finish();
                else {
                    // Yes forwards the dialog and the pressed button to onErrorDialogClick, and No
                    // is given no listener.
                    target.showDialog(R.string.error_add_guest_filled_form_leave_title, R.string.error_add_guest_filled_form_leave_message, R.string.yes, (dialog, which) -> target.onErrorDialogClick(dialog,which), R.string.no, null, null);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGuestActivity target = this.target;
        // Because target is cleared first, a repeat call finds null and throws instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.mFirstName = null;
        target.mFirstNameInvalidText = null;
        target.mFirstNameClear = null;
        target.mLastName = null;
        target.mEmailLabel = null;
        target.mLastNameInvalidText = null;
        target.mAddGuestPageTitle = null;
        target.mLastNameClear = null;
        target.mEmailAddress = null;
        target.mEmailInvalidText = null;
        target.mEmailClear = null;
        target.mPhoneNumber = null;
        target.mPhoneNumberClear = null;
        target.mSaveButton = null;
        target.mDynamicContent = null;
        target.mBottomNavBar = null;

        // The views themselves still hold the listeners, so each one is detached explicitly before
        // the stored reference is dropped.
        viewFirstNameClear.setOnClickListener(null);
        viewFirstNameClear = null;
        viewLastNameClear.setOnClickListener(null);
        viewLastNameClear = null;
        viewEmailClear.setOnClickListener(null);
        viewEmailClear = null;
        viewPhoneNumberClear.setOnClickListener(null);
        viewPhoneNumberClear = null;
        viewSaveButton.setOnClickListener(null);
        viewSaveButton = null;
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
    }
}
