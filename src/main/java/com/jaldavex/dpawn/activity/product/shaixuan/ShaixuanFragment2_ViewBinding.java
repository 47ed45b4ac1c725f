/*
 * Connects the filter fragment's views to its code: the container lands in a field, and the two
 * buttons get click handlers that call back into the fragment. unbind reverses both.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds ShaixuanFragment2's single @BindView field and sends clicks on 2 views to clean() and
 * submit(). Every view is required, so a layout without one of these ids throws at bind time.
 * unbind() releases the views and may run only once.
 */
public class ShaixuanFragment2_ViewBinding implements Unbinder {
  private ShaixuanFragment2 target;

  /**
   * Kept only so unbind can reach the view whose listener it must remove; the fragment has no
   * field for it.
   */
  private View cleanView;

  private View submitView;

  /**
   * target is final because both click handlers capture it.
   */
  @UiThread
  public ShaixuanFragment2_ViewBinding(final ShaixuanFragment2 target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The quoted method name appears in the error if R.id.clean is absent; the view's type is not
    // checked, since only a click listener is set on it.
    view = Utils.findRequiredView(source, R.id.clean, "method 'clean'");
    cleanView = view;
    // The debouncing listener ignores taps that follow too closely, so one double tap runs clean()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaixuanFragment2 target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    cleanView.setOnClickListener(null);
    cleanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
