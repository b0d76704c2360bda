/*
 * Connects GuestListActivity's view fields to views in its layout and wires the submit and back
 * buttons. The constructor looks views up under a root view, and unbind reverses this by nulling
 * the fields and clearing both click listeners.
 */
package com.solteren.workplace.ui.registervisitor.guestlist;

import android.content.Intent;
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
import com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller.MainRegisterGuestActivity;

public class GuestListActivity_ViewBinding implements Unbinder {
  public GuestListActivity target;

  public View submitUsersBtnView;

  public View navBackBtnView;

  @UiThread
  public GuestListActivity_ViewBinding(GuestListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestListActivity_ViewBinding(final GuestListActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is absent, which is why the matching activity
    // fields are @Nullable.
    target.mRegisterGuestStartDate = Utils.findOptionalViewAsType(source, R.id.register_guest_start_date, "field 'mRegisterGuestStartDate'", TextView.class);
    Utils.findOptionalViewAsType(source, R.id.register_guests_container, "field 'registerGuestsContainer'", RelativeLayout.class);
    Utils.findOptionalViewAsType(source, R.id.disabled_guests_container, "field 'disabledGuestsContainer'", RelativeLayout.class);
    target.noGuestsText = Utils.findOptionalViewAsType(source, R.id.no_guests_text, "field 'noGuestsText'", RelativeLayout.class);
    target.listView = Utils.findOptionalViewAsType(source, R.id.guest_item_list, "field 'listView'", RecyclerView.class);
    // A plain findViewById with no type check; it yields null if the id is absent.
    target.topGuestLineView = source.findViewById(R.id.top_guest_line);
    // A required lookup throws if the submit button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.submit_users_btn, "method 'onSubmitButton'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_users_btn, "field 'mSubmitButton'", TextView.class);
    submitUsersBtnView = view;
    // The debouncing listener ignores repeat clicks in quick succession. This click handler and
    // the back button's handler do the same thing: open MainRegisterGuestActivity with no
    // transition and finish this activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, MainRegisterGuestActivity.class));
        target.overridePendingTransition(0, 0);
        target.finish();
      }
    });
    Utils.findOptionalViewAsType(source, R.id.tap_phone_number_text, "field 'mTapPhoneNumberText'", TextView.class);
    Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
    // The back button is also required, so its absence throws here.
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'backButtonPressed'");
    navBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target, MainRegisterGuestActivity.class));
        target.overridePendingTransition(0, 0);
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterGuestStartDate = null;
    target.noGuestsText = null;
    target.listView = null;
    target.topGuestLineView = null;
    target.mSubmitButton = null;

    // Clearing the listeners drops the references their anonymous handlers hold to the activity.
    submitUsersBtnView.setOnClickListener(null);
    submitUsersBtnView = null;
    navBackBtnView.setOnClickListener(null);
    navBackBtnView = null;
  }
}
