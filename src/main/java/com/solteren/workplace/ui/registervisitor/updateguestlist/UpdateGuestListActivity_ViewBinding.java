/*
 * Binds the activity's views and click handlers by resource id and undoes those bindings in
 * unbind. The two-argument constructor does the work; the one-argument form searches the window's
 * decor view. Optional lookups leave a field null when the id is absent, while the required
 * lookups for the submit and back buttons throw. Clicks pass through DebouncingOnClickListener to
 * onSubmitButton and navCloseBtn.
 */
package com.solteren.workplace.ui.registervisitor.updateguestlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class UpdateGuestListActivity_ViewBinding implements Unbinder {
  public UpdateGuestListActivity target;

  public View submitUsersButton;

  public View navBackButton;

  @UiThread
  public UpdateGuestListActivity_ViewBinding(UpdateGuestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateGuestListActivity_ViewBinding(final UpdateGuestListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findOptionalViewAsType(source, R.id.guest_item_list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_users_btn, "method 'onSubmitButton'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_users_btn, "field 'mSubmitButton'", TextView.class);
    submitUsersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButton();
      }
    });
    target.noGuestsText = Utils.findOptionalViewAsType(source, R.id.no_guests_text, "field 'noGuestsText'", RelativeLayout.class);
    // Uses plain findViewById, so topGuestLineView is null when the id is absent.
    target.topGuestLineView = source.findViewById(R.id.top_guest_line);
    Utils.findOptionalViewAsType(source, R.id.fixedSubmitButtonlayout, "field 'mFixedSubmitButtonLayout'", LinearLayout.class);
    source.findViewById(R.id.fixedSubmitButtonlayoutView);
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'navCloseBtn'");
    navBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navCloseBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateGuestListActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.mSubmitButton = null;
    target.noGuestsText = null;
    target.topGuestLineView = null;

    // Clearing the click listeners drops their references to the activity along with the bound
    // fields.
    submitUsersButton.setOnClickListener(null);
    submitUsersButton = null;
    navBackButton.setOnClickListener(null);
    navBackButton = null;
  }
}
