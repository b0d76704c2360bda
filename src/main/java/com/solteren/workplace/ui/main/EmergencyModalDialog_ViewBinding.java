/*
 * Connects EmergencyModalDialog's view fields to views looked up by id in a source view, and
 * clears them again in unbind. Only lock_image is a required lookup, and every other field may end
 * up null if its id is absent. unbind can run only once, because it clears target and a second
 * call finds it null and throws.
 */
package com.solteren.workplace.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class EmergencyModalDialog_ViewBinding implements Unbinder {
  public EmergencyModalDialog target;

  @UiThread
  public EmergencyModalDialog_ViewBinding(EmergencyModalDialog target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the id is not in the layout.
    target.mNetworkRetryButton = Utils.findOptionalViewAsType(source, R.id.network_retry, "field 'mNetworkRetryButton'", AppCompatButton.class);
    target.mClosureMessageText = Utils.findOptionalViewAsType(source, R.id.closure_message_text, "field 'mClosureMessageText'", TextView.class);
    target.mCloseIcon = Utils.findOptionalViewAsType(source, R.id.close_icon, "field 'mCloseIcon'", ImageView.class);
    // A required lookup throws if lock_image is missing, and the field description names the field
    // in that error.
    target.mLockImage = Utils.findRequiredViewAsType(source, R.id.lock_image, "field 'mLockImage'", ImageView.class);
    target.mClosureMessageContent = Utils.findOptionalViewAsType(source, R.id.closure_message_content, "field 'mClosureMessageContent'", TextView.class);
    target.mLearnMore = Utils.findOptionalViewAsType(source, R.id.learn_more, "field 'mLearnMore'", AppCompatButton.class);
    target.mLogout = Utils.findOptionalViewAsType(source, R.id.close_app, "field 'mLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyModalDialog target = this.target;
    // Guards against a second unbind, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the dialog even while
    // the fields are being reset.
    this.target = null;

    target.mClosureMessageText = null;
    target.mCloseIcon = null;
    target.mLockImage = null;
    target.mClosureMessageContent = null;
    target.mLearnMore = null;
    target.mLogout = null;
  }
}
