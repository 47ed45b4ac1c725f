/*
 * Finds the LinkageListView in the activity's decor view and stores it in mLinkageListView. It
 * remembers the activity so unbind() can clear that field; no click handlers are bound.
 */
package com.jaldavex.dpawn.activity.home.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.multilistview.LinkageListView;
import com.jaldavex.dpawn.R;

/**
 * Binds AddressActivity's single @BindView field. The view is required, so a layout without its id
 * throws at bind time. unbind() releases it and may run only once.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // Throws if linkageListView is missing or is another class; the quoted text names the field in
    // the message.
    target.mLinkageListView = Utils.findRequiredViewAsType(source, R.id.linkageListView, "field 'mLinkageListView'", LinkageListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to the list view.
    target.mLinkageListView = null;
  }
}
