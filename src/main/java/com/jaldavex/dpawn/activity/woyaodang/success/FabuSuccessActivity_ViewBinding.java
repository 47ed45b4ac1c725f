/*
 * Butter Knife binder that copies four views of FabuSuccessActivity into its fields: the
 * one-argument constructor searches the activity's window, the two-argument one any root it is
 * given. It sets no listeners, so unbind() only clears the fields and the stored activity.
 */
package com.jaldavex.dpawn.activity.woyaodang.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds FabuSuccessActivity's 4 @BindView fields. Every view is required, so a layout without one
 * of these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class FabuSuccessActivity_ViewBinding implements Unbinder {
  private FabuSuccessActivity target;

  @UiThread
  public FabuSuccessActivity_ViewBinding(FabuSuccessActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuSuccessActivity_ViewBinding(FabuSuccessActivity target, View source) {
    this.target = target;

    // Fields are filled in order, so if a later id is missing the exception leaves the earlier
    // fields already set.
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuSuccessActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and code still using them would throw
    // NullPointerException.
    target.titleContentTv = null;
    target.toolbar = null;
    target.img = null;
    target.submit = null;
  }
}
