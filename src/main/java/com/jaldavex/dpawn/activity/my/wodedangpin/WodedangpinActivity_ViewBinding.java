/*
 * Fills WodedangpinActivity's toolbar, pager and navigation-layout fields from the activity's view
 * tree, then clears them again on unbind.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.bar.NavitationLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds WodedangpinActivity's 3 @BindView fields. Every view is required, so a layout without one
 * of these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class WodedangpinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * released.
   */
  private WodedangpinActivity target;

  @UiThread
  public WodedangpinActivity_ViewBinding(WodedangpinActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's content view is set, since every lookup needs its view to exist
   * under source.
   */
  @UiThread
  public WodedangpinActivity_ViewBinding(WodedangpinActivity target, View source) {
    this.target = target;

    // Lookups run in order, so if R.id.viewpager is missing, the toolbar is already assigned when
    // the next line throws; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.navitationLayout = Utils.findRequiredViewAsType(source, R.id.navitationlayout, "field 'navitationLayout'", NavitationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WodedangpinActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.navitationLayout = null;
  }
}
