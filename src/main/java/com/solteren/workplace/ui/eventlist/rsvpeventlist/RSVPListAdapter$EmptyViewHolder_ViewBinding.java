/*
 * Wires the empty-state row's views into an RSVPListAdapter.EmptyViewHolder and later releases
 * them. The constructor finds each of the five views by id under the row's root view and stores it
 * in the holder. unbind detaches the holder and nulls those fields, so the binding can be used
 * only once.
 */
package com.solteren.workplace.ui.eventlist.rsvpeventlist;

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

public class RSVPListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets this to null, which is how a repeated unbind is detected.
   */
  public RSVPListAdapter.EmptyViewHolder target;

  @UiThread
  public RSVPListAdapter$EmptyViewHolder_ViewBinding(RSVPListAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, which suits the holder's
    // @Nullable fields.
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RSVPListAdapter.EmptyViewHolder target = this.target;
    // Checked before clearing, so a second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.messageTextViewTitle = null;
    target.mLinearLayoutView = null;
    target.mImageView = null;
    target.mNetworkRetry = null;
  }
}
