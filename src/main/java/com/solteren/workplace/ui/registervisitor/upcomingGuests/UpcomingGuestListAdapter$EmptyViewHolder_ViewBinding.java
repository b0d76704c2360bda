/*
 * Binds and releases the five views of UpcomingGuestListAdapter.EmptyViewHolder as a ButterKnife
 * Unbinder. The constructor looks each view up by id in the source view and stores it on the
 * target holder, and unbind later nulls the same five fields and drops the target. Every lookup is
 * optional, so a missing id leaves that field null instead of throwing. This matters because the
 * holder is inflated from either the skeleton layout or the empty-guests layout.
 */
package com.solteren.workplace.ui.registervisitor.upcomingGuests;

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

public class UpcomingGuestListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null once unbind has run, and that is how a second unbind is
   * detected.
   */
  public UpcomingGuestListAdapter.EmptyViewHolder target;

  @UiThread
  public UpcomingGuestListAdapter$EmptyViewHolder_ViewBinding(
      UpcomingGuestListAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingGuestListAdapter.EmptyViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.mLinearLayoutView = null;
    target.messageTextViewTitle = null;
    target.mImageView = null;
    target.mNetworkRetry = null;
  }
}
