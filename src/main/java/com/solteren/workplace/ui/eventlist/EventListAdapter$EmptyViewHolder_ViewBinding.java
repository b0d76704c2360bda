/*
 * Wires the empty-state row's views into an EventListAdapter.EmptyViewHolder and later detaches
 * them. The constructor looks up each view by id in the inflated row and assigns it to the
 * holder's matching field. unbind() releases the holder, nulls those same fields, and may be
 * called only once per binding.
 */
package com.solteren.workplace.ui.eventlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

@SuppressWarnings("ALL")
public class EventListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public EventListAdapter.EmptyViewHolder target;

  @UiThread
  public EventListAdapter$EmptyViewHolder_ViewBinding(EventListAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of failing when the inflated layout lacks that
    // id, which is why the holder declares every one of these fields @Nullable.
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.EmptyViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.mLinearLayoutView = null;
    target.mImageView = null;
    target.messageTextViewTitle = null;
    target.mNetworkRetry = null;
  }
}
