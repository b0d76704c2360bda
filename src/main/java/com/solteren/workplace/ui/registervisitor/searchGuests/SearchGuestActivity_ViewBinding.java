/*
 * Binds SearchGuestActivity's view fields and its back button, and undoes both in unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Optional lookups leave a field null when its id is absent. The back button
 * lookup is required, and the button is kept in view7f090276 so that unbind can remove its
 * listener.
 */
package com.solteren.workplace.ui.registervisitor.searchGuests;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class SearchGuestActivity_ViewBinding implements Unbinder {
  public SearchGuestActivity target;

  public View view7f090276;

  @UiThread
  public SearchGuestActivity_ViewBinding(SearchGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGuestActivity_ViewBinding(final SearchGuestActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.search_guests_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyRelativeLayout = Utils.findOptionalViewAsType(source, R.id.no_match_relativelayout, "field 'mEmptyRelativeLayout'", RelativeLayout.class);
    view = Utils.findOptionalViewAsType(source, R.id.workplace_info_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mNoMatchTextView = Utils.findOptionalViewAsType(source, R.id.no_match_textview, "field 'mNoMatchTextView'", TextView.class);
    target.mDynamicContent = Utils.findOptionalViewAsType(source, R.id.dynamicContent, "field 'mDynamicContent'", LinearLayout.class);
    target.mBottomNavBar = Utils.findOptionalViewAsType(source, R.id.bottomNavBar, "field 'mBottomNavBar'", LinearLayout.class);
    target.searchView = Utils.findOptionalViewAsType(source, R.id.search_guest_list, "field 'searchView'", SearchView.class);
    // findRequiredView throws when nav_back_btn is absent, so a layout without that button fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onNavBackClick'");
    view7f090276 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. Each click hides the keyboard before finishing the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboard();
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGuestActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyRelativeLayout = null;
    target.mNoMatchTextView = null;
    target.mDynamicContent = null;
    target.mBottomNavBar = null;
    target.searchView = null;

    // Removing the listener drops the click handler's reference to the activity it captured.
    view7f090276.setOnClickListener(null);
    view7f090276 = null;
  }
}
