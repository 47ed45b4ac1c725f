/*
 * Fills the activity's single UltraViewPager field from the root view and keeps the activity so
 * unbind() can clear that field again; no listeners are attached.
 */
package com.jaldavex.dpawn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.jaldavex.dpawn.R;

/**
 * Binds GuideActivity's single @BindView field. The view is required, so a layout without its id
 * throws at bind time. unbind() releases it and may run only once.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Throws if ultra_viewpager is missing or is not an UltraViewPager; the quoted text names the
    // field in the message.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer references the pager.
    target.ultraViewPager = null;
  }
}
