/*
 * Links an EmptyViewHolder's five view fields to child views of the given source view, looked up
 * by id, and clears them again on unbind. Each lookup is optional, so a field stays null when the
 * layout lacks that id. The constructor fills every field at once, and unbind may run only once
 * per binding.
 */
package com.solteren.workplace.ui.rooms.allnewrooms;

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

public class AllNewRoomsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, which sets it to null to mark the binding as cleared.
   */
  public AllNewRoomsAdapter.EmptyViewHolder target;

  @UiThread
  public AllNewRoomsAdapter$EmptyViewHolder_ViewBinding(AllNewRoomsAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when no view has this id; the quoted text names the
    // field in the error raised if the view found has a different type.
    target.messageTextView = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.messageTextViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTextViewTitle'", TextView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNewRoomsAdapter.EmptyViewHolder target = this.target;
    // A second unbind on the same binding throws, so each holder's fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
    target.mLinearLayoutView = null;
    target.mImageView = null;
    target.messageTextViewTitle = null;
    target.mNetworkRetry = null;
  }
}
