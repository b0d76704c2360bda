/*
 * Finds the seven views of one guest row inside the source view and stores them in the matching
 * ItemViewHolder fields. unbind later clears those same fields.
 */
package com.solteren.workplace.ui.registervisitor.updateguests;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class UpdateVisitorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UpdateVisitorAdapter.ItemViewHolder target;

  @UiThread
  public UpdateVisitorAdapter$ItemViewHolder_ViewBinding(UpdateVisitorAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the layout has no view with that id, matching the
    // @Nullable fields on the holder. The quoted description only appears in the error raised when
    // the view exists but has a different type.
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
    UpdateVisitorAdapter.ItemViewHolder target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding stops holding
    // the holder, and each view reference is dropped so the row's views can be released.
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
