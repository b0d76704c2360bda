/*
 * Binds the view fields of a visitor list row holder to views found by resource id in the row's
 * layout, and clears them again on unbind. Every lookup is optional, so a field stays null when
 * its id is absent from the layout, and unbind can run only once per binding.
 */
package com.solteren.workplace.ui.registervisitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class RegisterVisitorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind and doubles as the flag that tells whether
   * bindings are still live.
   */
  public RegisterVisitorAdapter.ItemViewHolder target;

  @UiThread
  public RegisterVisitorAdapter$ItemViewHolder_ViewBinding(RegisterVisitorAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted text only labels the field in the error raised when a view with this id exists
    // but is not of the requested class.
    target.firstName = Utils.findOptionalViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    target.lastName = Utils.findOptionalViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.email = Utils.findOptionalViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.mNameContainer = Utils.findOptionalViewAsType(source, R.id.name_container, "field 'mNameContainer'", RelativeLayout.class);
    target.phoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.clearButton = Utils.findOptionalViewAsType(source, R.id.item_delete_guest, "field 'clearButton'", TextView.class);
    target.editGuestIcon = Utils.findOptionalViewAsType(source, R.id.edit_guest_icon, "field 'editGuestIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVisitorAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.mNameContainer = null;
    target.phoneNumber = null;
    target.clearButton = null;
    target.editGuestIcon = null;
  }
}
