/*
 * Links an RSVPListFragment to its view. Construction stores the repo_recycler_view RecyclerView
 * in mRecyclerView, or null when the layout lacks it, and unbind nulls the field again.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

/**
 * Copies the event list of the inflated layout into the fragment's field; the lookup is optional.
 */
public class RSVPListFragment_ViewBinding implements Unbinder {
  public RSVPListFragment target;

  @UiThread
  public RSVPListFragment_ViewBinding(RSVPListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.repo_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RSVPListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment before clearing the field, so a repeated
    // unbind finds no target and throws.
    this.target = null;

    target.mRecyclerView = null;
  }
}
