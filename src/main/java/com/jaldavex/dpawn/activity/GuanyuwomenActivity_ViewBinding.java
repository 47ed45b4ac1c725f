/*
 * Takes an activity and a root view, then fills eight of the activity's fields: a toolbar, two
 * NavitationLayout bars, two ViewPagers and three SubsamplingScaleImageViews. The one-argument
 * form only supplies the decor view as the root. Nothing here attaches listeners, so unbind() has
 * only fields to clear.
 */
package com.jaldavex.dpawn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.eleven.mvp.widget.bar.NavitationLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds GuanyuwomenActivity's 8 @BindView fields. Every view is required, so a layout without one
 * of these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class GuanyuwomenActivity_ViewBinding implements Unbinder {
  /**
   * Remembered so that unbind() can reach the same activity whose fields were set.
   */
  private GuanyuwomenActivity target;

  @UiThread
  public GuanyuwomenActivity_ViewBinding(GuanyuwomenActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanyuwomenActivity_ViewBinding(GuanyuwomenActivity target, View source) {
    this.target = target;

    // Every lookup below fails with an exception when its id is missing or its view has another
    // class; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navitationLayout1 = Utils.findRequiredViewAsType(source, R.id.navitationlayout1, "field 'navitationLayout1'", NavitationLayout.class);
    // The numbered ids map one to one onto the numbered fields, so navitationlayout2 fills
    // navitationLayout2 and imageview3 fills imageView3.
    target.navitationLayout2 = Utils.findRequiredViewAsType(source, R.id.navitationlayout2, "field 'navitationLayout2'", NavitationLayout.class);
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewPager1'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPager.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageView1'", SubsamplingScaleImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageView2'", SubsamplingScaleImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageview3, "field 'imageView3'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanyuwomenActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the order they were bound; the views themselves stay in the activity's
    // layout.
    target.toolbar = null;
    target.navitationLayout1 = null;
    target.navitationLayout2 = null;
    target.viewPager1 = null;
    target.viewPager2 = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
