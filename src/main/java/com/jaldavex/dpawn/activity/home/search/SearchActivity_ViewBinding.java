/*
 * Finds the search screen's SearchLayout and its toolbar in a view tree and stores them in
 * SearchActivity's fields, so the activity can use them after setContentView. unbind() sets both
 * fields back to null.
 */
package com.jaldavex.dpawn.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eleven.mvp.widget.searchview.SearchLayout;
import com.jaldavex.dpawn.R;

/**
 * Binds SearchActivity's 2 @BindView fields. Every view is required, so a layout without one of
 * these ids throws at bind time. unbind() releases the views and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs. Null afterwards marks this binding as used up.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller chooses the root view to search. Any view tree that holds both ids works, and not
   * only the activity's window.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the field description is put into the
    // exception message.
    target.msearchLy = Utils.findRequiredViewAsType(source, R.id.msearchlayout, "field 'msearchLy'", SearchLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msearchLy = null;
    target.toolbar = null;
  }
}
