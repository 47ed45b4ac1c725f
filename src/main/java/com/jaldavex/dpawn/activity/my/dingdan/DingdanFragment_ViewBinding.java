/*
 * Binds the order-list fragment's RecyclerView, SmartRefreshLayout, empty-state layout and the
 * empty message text into DingdanFragment. No listeners are set, so unbind() has only these four
 * fields to clear.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds DingdanFragment's 4 @BindView fields. Every view is required, so a layout without one of
 * these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class DingdanFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs. Null afterwards marks this binding as used up.
   */
  private DingdanFragment target;

  /**
   * Only the root-view form exists. The fragment binds against the view it inflated.
   */
  @UiThread
  public DingdanFragment_ViewBinding(DingdanFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in its message, if the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdanFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Code that runs after unbind() must not use
    // them.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.empty = null;
    target.empty_message = null;
  }
}
