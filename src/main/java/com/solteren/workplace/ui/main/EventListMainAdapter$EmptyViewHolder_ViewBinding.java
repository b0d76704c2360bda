/*
 * Looks up the empty-state views of an EventListMainAdapter.EmptyViewHolder by resource id inside
 * a given root view and stores them on the holder's public fields. unbind later clears those same
 * fields. The constructor must run first, and unbind can run only once per binding object.
 */
package com.solteren.workplace.ui.main;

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

public class EventListMainAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * released.
   */
  public EventListMainAdapter.EmptyViewHolder target;

  @UiThread
  public EventListMainAdapter$EmptyViewHolder_ViewBinding(EventListMainAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when an id is missing from the layout,
    // which matches the holder's @Nullable fields. The quoted text only names the field in error
    // messages.
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.messageTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTitle'", TextView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListMainAdapter.EmptyViewHolder target = this.target;
    // A second unbind call stops here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.messageTitle = null;
    target.mNetworkRetry = null;
    target.mLinearLayoutView = null;
    target.mImageView = null;
  }
}
