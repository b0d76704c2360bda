/*
 * Binds the views of MainActivity's layout to the activity's fields and wires the register-visitor
 * click, then clears those references on unbind. The constructor looks up each view under a root
 * view and assigns it to a field on the target activity. unbind() must run at most once and
 * reverses that work. Most lookups are optional and leave a field null when the layout lacks that
 * id. The register-visitor container is required, so a layout without it fails at bind time.
 */
package com.solteren.workplace.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;
import com.solteren.workplace.ui.custom.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is what detects a second
   * unbind.
   */
  public MainActivity target;

  /**
   * Holds the register-visitor container separately so unbind() can still remove its click
   * listener after the activity's field for it has been cleared.
   */
  public View viewRegisterVisitorContainer;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's window can be
   * found, including those outside the content layout.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the id is absent, so code using
    // these fields must expect null on layouts that omit a view.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainRootView = Utils.findOptionalViewAsType(source, R.id.cl_root_view, "field 'mMainRootView'", CoordinatorLayout.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mProfileButton = Utils.findOptionalViewAsType(source, R.id.profile_button, "field 'mProfileButton'", RoundedImageView.class);
    target.mEventRecyclerView = Utils.findOptionalViewAsType(source, R.id.event_recycler_view, "field 'mEventRecyclerView'", RecyclerView.class);
    target.mEventsContainer = Utils.findOptionalViewAsType(source, R.id.events_container, "field 'mEventsContainer'", RelativeLayout.class);
    Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.roomViewPager = Utils.findOptionalViewAsType(source, R.id.roomViewPager, "field 'roomViewPager'", ViewPager.class);
    target.viewAllRooms = Utils.findOptionalViewAsType(source, R.id.btnMore, "field 'viewAllRooms'", Button.class);
    target.viewAllEvents = Utils.findOptionalViewAsType(source, R.id.btn_view_all_events, "field 'viewAllEvents'", Button.class);
    target.welcomeMessage = Utils.findOptionalViewAsType(source, R.id.welcome_message, "field 'welcomeMessage'", TextView.class);
    target.viewSchedule = Utils.findOptionalViewAsType(source, R.id.view_schedule, "field 'viewSchedule'", TextView.class);
    target.noNetworkLayout = Utils.findOptionalViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    target.mNetworkRetryButton = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetryButton'", AppCompatButton.class);
    // findRequiredView throws IllegalStateException if this id is missing, unlike the optional
    // lookups around it; the description names the click method that depends on this view.
    View view = Utils.findRequiredView(source, R.id.register_a_visitor_container, "method 'registerVisitorButtonPressed'");
    // The view is cast to RelativeLayout; if the layout declares another type under this id, the
    // cast fails here with a message naming the field.
    target.mRegisterVisitorContainer = Utils.castView(view, R.id.register_a_visitor_container, "field 'mRegisterVisitorContainer'", RelativeLayout.class);
    viewRegisterVisitorContainer = view;
    // The debouncing listener drops a repeated click until the main thread re-enables clicks, so a
    // fast double tap calls registerVisitorButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerVisitorButtonPressed();
      }
    });
    target.welcomeToText = Utils.findOptionalViewAsType(source, R.id.welcome_to_text, "field 'welcomeToText'", TextView.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
    source.findViewById(R.id.register_marginbottom_view);
    Utils.findOptionalViewAsType(source, R.id.main_title_toolbar, "field 'mMainTitleToolbar'", RelativeLayout.class);
    target.mCovidScreenerLayout = Utils.findOptionalViewAsType(source, R.id.covid_screener, "field 'mCovidScreenerLayout'", RelativeLayout.class);
    target.mCovidImage = Utils.findOptionalViewAsType(source, R.id.covid_image, "field 'mCovidImage'", ImageView.class);
    target.mCovidTextView = Utils.findOptionalViewAsType(source, R.id.covid_text, "field 'mCovidTextView'", TextView.class);
    target.mCovidStatus = Utils.findOptionalViewAsType(source, R.id.covid_status, "field 'mCovidStatus'", TextView.class);
    target.separatorView = source.findViewById(R.id.separator_view);
  }

  /**
   * Callers must not call this twice: the second call finds target already null and throws. The
   * activity's fields are nulled so the activity no longer holds views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.mToolbar = null;
    target.mMainRootView = null;
    target.mToolbarTitle = null;
    target.mProfileButton = null;
    target.mEventRecyclerView = null;
    target.mEventsContainer = null;
    target.roomViewPager = null;
    target.viewAllRooms = null;
    target.viewAllEvents = null;
    target.welcomeMessage = null;
    target.viewSchedule = null;
    target.noNetworkLayout = null;
    target.mNetworkRetryButton = null;
    target.mRegisterVisitorContainer = null;
    target.welcomeToText = null;
    target.mDynamicContent = null;
    target.mCovidScreenerLayout = null;
    target.mCovidImage = null;
    target.mCovidTextView = null;
    target.mCovidStatus = null;
    target.separatorView = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise stay reachable through the view.
    viewRegisterVisitorContainer.setOnClickListener(null);
    viewRegisterVisitorContainer = null;
  }
}
