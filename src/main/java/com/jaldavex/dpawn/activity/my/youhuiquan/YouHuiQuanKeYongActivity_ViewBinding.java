/*
 * Fills YouHuiQuanKeYongActivity's toolbar field from its window and clears it on unbind.
 */
package com.jaldavex.dpawn.activity.my.youhuiquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds YouHuiQuanKeYongActivity's single @BindView field. The view is required, so a layout
 * without its id throws at bind time. unbind() releases it and may run only once.
 */
public class YouHuiQuanKeYongActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private YouHuiQuanKeYongActivity target;

  @UiThread
  public YouHuiQuanKeYongActivity_ViewBinding(YouHuiQuanKeYongActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouHuiQuanKeYongActivity_ViewBinding(YouHuiQuanKeYongActivity target, View source) {
    this.target = target;

    // The lookup checks that R.id.toolbar is a Toolbar, so a view of another type throws rather
    // than being cast silently.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiQuanKeYongActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's toolbar field reads null from here on.
    target.toolbar = null;
  }
}
