/*
 * Binds the guest activity's tab layout, pager and dynamic content views using ButterKnife, and
 * unbind clears them again. Each lookup is optional, so a missing id leaves the field null.
 */
package com.solteren.workplace.ui.registervisitor.mainregisterguestcontroller;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.google.android.material.tabs.TabLayout;

public class MainRegisterGuestActivity_ViewBinding implements Unbinder {
  public MainRegisterGuestActivity target;

  @UiThread
  public MainRegisterGuestActivity_ViewBinding(MainRegisterGuestActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainRegisterGuestActivity_ViewBinding(MainRegisterGuestActivity target, View source) {
    this.target = target;

    // An optional lookup returns null when the id is absent, which matches the @Nullable fields.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.event_pager_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.event_pager_container, "field 'viewPager'", ViewPager.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    // The bottom bar is found only into a local variable, so no field of the activity receives it.
    LinearLayout mBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRegisterGuestActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields set by the constructor.
    target.tabLayout = null;
    target.viewPager = null;
    target.mDynamicContent = null;
  }
}
