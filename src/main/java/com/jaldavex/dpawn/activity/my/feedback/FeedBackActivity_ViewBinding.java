/*
 * Attaches the feedback activity's views to its fields and routes one click through a debounced
 * listener to submit(). The submit view is bound only for its click, so submitView is the sole
 * reference this binding has for detaching that listener later.
 */
package com.jaldavex.dpawn.activity.my.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.autoflowlayout.AutoFlowLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds FeedBackActivity's 4 @BindView fields and sends clicks on one view to submit(). Every view
 * is required, so a layout without one of these ids throws at bind time. unbind() releases the
 * views and may run only once.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.miaoshu = Utils.findRequiredViewAsType(source, R.id.miaoshu, "field 'miaoshu'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_view, "field 'gridView'", RecyclerView.class);
    target.autoFlowLayout = Utils.findRequiredViewAsType(source, R.id.autoflow, "field 'autoFlowLayout'", AutoFlowLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // No field is assigned for submit. The description names only the method, and it appears in
    // the error if the id is missing.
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
    // Copied before this.target is cleared, so the four fields can still be nulled through it.
    FeedBackActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miaoshu = null;
    target.gridView = null;
    target.autoFlowLayout = null;
    target.count = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
