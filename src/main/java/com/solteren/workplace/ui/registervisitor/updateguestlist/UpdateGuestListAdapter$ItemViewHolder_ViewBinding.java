/*
 * Binds the views of one guest row onto the public fields of an ItemViewHolder, and detaches them
 * again. The constructor looks each view up by id in the inflated row. It uses ButterKnife's
 * optional lookups, so an id missing from the layout leaves its field null instead of failing.
 * unbind() nulls every bound field and the stored target.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class UpdateGuestListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public UpdateGuestListAdapter.ItemViewHolder target;

  @UiThread
  public UpdateGuestListAdapter$ItemViewHolder_ViewBinding(
      UpdateGuestListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.firstName = Utils.findOptionalViewAsType(source, R.id.firstName, "field 'firstName'", TextView.class);
    target.lastName = Utils.findOptionalViewAsType(source, R.id.lastName, "field 'lastName'", TextView.class);
    target.email = Utils.findOptionalViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.mNameContainer = Utils.findOptionalViewAsType(source, R.id.name_container, "field 'mNameContainer'", RelativeLayout.class);
    target.phoneNumber = Utils.findOptionalViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    // The divider is held as a plain View, so it is found without a type check; a missing id also
    // leaves it null.
    target.dividerView = source.findViewById(R.id.item_divider);
    target.clearButton = Utils.findOptionalViewAsType(source, R.id.item_delete_guest, "field 'clearButton'", TextView.class);
    target.editGuestIcon = Utils.findOptionalViewAsType(source, R.id.edit_guest_icon, "field 'editGuestIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateGuestListAdapter.ItemViewHolder target = this.target;
    // A second unbind() fails here. The target reference is cleared before the fields, so this
    // binding can't reach the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.mNameContainer = null;
    target.phoneNumber = null;
    target.dividerView = null;
    target.clearButton = null;
    target.editGuestIcon = null;
  }
}
