/*
 * Butter Knife binder for TuiJianFragment: the constructor finds the RecyclerView under the given
 * root and stores it in the fragment's recycleview field, and unbind() nulls that field again.
 * Between the two calls the binder holds the fragment in target.
 */
package com.jaldavex.dpawn.activity.tuijian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds TuiJianFragment's single @BindView field. The view is required, so a layout without its id
 * throws at bind time. unbind() releases it and may run only once.
 */
public class TuiJianFragment_ViewBinding implements Unbinder {
  private TuiJianFragment target;

  @UiThread
  public TuiJianFragment_ViewBinding(TuiJianFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiJianFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
