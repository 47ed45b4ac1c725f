/*
 * Butter Knife binder for WoyaojiamengActivity: the one-argument constructor binds from the
 * activity's window, the other from any given root. It fills toolbar, title text and the
 * RecyclerView, then finds the submit view once and uses it both as the Button field and as the
 * click target. unbind() clears the fields before dropping that listener.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds WoyaojiamengActivity's 4 @BindView fields and sends clicks on one view to submit(). Every
 * view is required, so a layout without one of these ids throws at bind time. unbind() releases the
 * views and may run only once.
 */
public class WoyaojiamengActivity_ViewBinding implements Unbinder {
  private WoyaojiamengActivity target;

  private View submitView;

  @UiThread
  public WoyaojiamengActivity_ViewBinding(WoyaojiamengActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoyaojiamengActivity_ViewBinding(final WoyaojiamengActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // findRequiredView checks only that the view exists; castView then checks for a Button, and
    // the text names both field and method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept apart from target.submit because unbind() nulls that field first yet still needs the
    // view to remove its listener.
    submitView = view;
    // The debouncing listener ignores a click that comes right after an accepted one, so a fast
    // double tap calls submit() once.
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
    WoyaojiamengActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleContentTv = null;
    target.recycler_view = null;
    target.submit = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
