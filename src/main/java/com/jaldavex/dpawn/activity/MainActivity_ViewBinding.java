/*
 * Looks up a NavigateTabBar and a LinearLayout in the activity's decor view and stores them in its
 * fields. It also makes the LinearLayout's clicks call jiameng(). It keeps that same view in
 * jiamengView, because unbind() must detach the listener from it after the activity's fields are
 * cleared.
 */
package com.jaldavex.dpawn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.R;

/**
 * Binds MainActivity's 2 @BindView fields and sends clicks on one view to jiameng(). Every view is
 * required, so a layout without one of these ids throws at bind time. unbind() releases the views
 * and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Same view as target.jiameng, held here so unbind() can still reach it.
   */
  private View jiamengView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigateTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mNavigateTabBar'", NavigateTabBar.class);
    // Found once and cast separately because the view serves both a field and a click method; both
    // appear in the failure text.
    view = Utils.findRequiredView(source, R.id.jiameng, "field 'jiameng' and method 'jiameng'");
    target.jiameng = Utils.castView(view, R.id.jiameng, "field 'jiameng'", LinearLayout.class);
    jiamengView = view;
    // Debounced, so a rapid double tap runs jiameng() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiameng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigateTabBar = null;
    target.jiameng = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    jiamengView.setOnClickListener(null);
    jiamengView = null;
  }
}
