/*
 * Finds five views in the activity's decor view and stores each in its field: a RecyclerView, a
 * SmartRefreshLayout, a toolbar, and an empty-state layout with its TextView. It keeps the
 * activity so unbind() can null the same five fields; no listeners are attached.
 */
package com.jaldavex.dpawn.activity.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds MessageActivity's 5 @BindView fields. Every view is required, so a layout without one of
 * these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class; the quoted text names
    // the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The empty-state pair is bound like the list views; this binding sets no visibility, so
    // showing one or the other is left to the activity.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in binding order; the views stay attached to the layout.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.empty = null;
    target.empty_message = null;
  }
}
