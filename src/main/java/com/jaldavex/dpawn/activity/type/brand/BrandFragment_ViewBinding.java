/*
 * Butter Knife binder for BrandFragment: the constructor finds the IndexableLayout under the given
 * root and stores it in the fragment's indexableLayout field, and unbind() nulls that field again.
 * Between the two calls the binder holds the fragment in target.
 */
package com.jaldavex.dpawn.activity.type.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds BrandFragment's single @BindView field. The view is required, so a layout without its id
 * throws at bind time. unbind() releases it and may run only once.
 */
public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  @UiThread
  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an IndexableLayout; the quoted text names the
    // field in that error.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexableLayout = null;
  }
}
