/*
 * Created against an activity, it writes a toolbar, a title TextView and a ZoomImageView into the
 * activity's fields. It remembers the activity so unbind() can null those same fields later. The
 * one-argument constructor only finds the root view and delegates to the two-argument one, which
 * does all the lookups.
 */
package com.jaldavex.dpawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.ZoomImageView;

/**
 * Binds BigImageViewActivity's 3 @BindView fields. Every view is required, so a layout without one
 * of these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class BigImageViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() reads it to reach the fields it clears.
   */
  private BigImageViewActivity target;

  @UiThread
  public BigImageViewActivity_ViewBinding(BigImageViewActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageViewActivity_ViewBinding(BigImageViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageView'", ZoomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageViewActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleContentTv = null;
    target.imageView = null;
  }
}
