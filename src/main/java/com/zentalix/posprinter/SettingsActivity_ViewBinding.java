/*
 * Binds SettingsActivity's views to its fields from a root view, and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root. unbind may run
 * only once, and a second call throws.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and names
    // the field in the message.
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'txtAppVersion'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.btnLogOut = Utils.findRequiredView(source, R.id.btnLogOut, "field 'btnLogOut'");
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAppVersion = null;
    target.txtAccount = null;
    target.btnLogOut = null;
  }
}
