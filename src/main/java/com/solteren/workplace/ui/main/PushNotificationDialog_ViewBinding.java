/*
 * Binds the notification dialog's two optional views, the dismiss text and the enable button, to
 * its fields, and clears them on unbind. Each lookup leaves its field null when the layout lacks
 * that id. unbind() throws if it is called a second time.
 */
package com.solteren.workplace.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteren.workplace.R;

public class PushNotificationDialog_ViewBinding implements Unbinder {
  public PushNotificationDialog target;

  /**
   * Unlike the activity binding, there is no single-argument constructor, so the caller must pass
   * the inflated root view.
   */
  @UiThread
  public PushNotificationDialog_ViewBinding(PushNotificationDialog target, View source) {
    this.target = target;

    target.maybeLater = Utils.findOptionalViewAsType(source, R.id.maybe_later_text, "field 'maybeLater'", TextView.class);
    target.enableNotificationsButton = Utils.findOptionalViewAsType(source, R.id.enable_notifications_button, "field 'enableNotificationsButton'", AppCompatButton.class);
  }

  /**
   * Setting target to null before clearing the fields makes a repeated call fail with "Bindings
   * already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    PushNotificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maybeLater = null;
    target.enableNotificationsButton = null;
  }
}
