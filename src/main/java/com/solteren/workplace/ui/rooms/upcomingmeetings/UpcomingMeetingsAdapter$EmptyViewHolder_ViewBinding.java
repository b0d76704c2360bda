/*
 * Connects an EmptyViewHolder to the views of its inflated row and later disconnects them. The
 * constructor looks up five ids in the source view with Utils.findOptionalViewAsType, so each
 * field gets the matching view or stays null when the layout lacks that id, which lets one holder
 * type serve layouts with different contents. unbind must follow construction and may run only
 * once: it drops the stored target first, then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.solteren.workplace.ui.rooms.upcomingmeetings;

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

public class UpcomingMeetingsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  public UpcomingMeetingsAdapter.EmptyViewHolder target;

  @UiThread
  public UpcomingMeetingsAdapter$EmptyViewHolder_ViewBinding(
      UpcomingMeetingsAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.messageText = Utils.findOptionalViewAsType(source, R.id.tv_message, "field 'messageText'", TextView.class);
    target.mLinearLayoutView = Utils.findOptionalViewAsType(source, R.id.linearLayoutView, "field 'mLinearLayoutView'", LinearLayout.class);
    target.messageTitle = Utils.findOptionalViewAsType(source, R.id.tv_message_title, "field 'messageTitle'", TextView.class);
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.imageViewEmpty, "field 'mImageView'", ImageView.class);
    target.mNetworkRetry = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetry'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpcomingMeetingsAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.mLinearLayoutView = null;
    target.messageTitle = null;
    target.mImageView = null;
    target.mNetworkRetry = null;
  }
}
