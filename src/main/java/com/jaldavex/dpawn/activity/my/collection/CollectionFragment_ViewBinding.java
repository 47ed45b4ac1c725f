/*
 * Binds the favourites fragment's views into CollectionFragment: the list, the refresh layout and
 * the empty-state views. Debounced clicks on the empty-state text go to
 * target.tv_empty_cart_tobuy(). Compared with CollectionActivity's binding it leaves out the
 * toolbar, the title and the view from id a. The caller supplies the root view to search.
 */
package com.jaldavex.dpawn.activity.my.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.jaldavex.dpawn.R;

/**
 * Binds CollectionFragment's 6 @BindView fields and sends clicks on one view to
 * tv_empty_cart_tobuy(). Every view is required, so a layout without one of these ids throws at
 * bind time. unbind() releases the views and may run only once.
 */
public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Saved so that unbind() can remove the click listener from the same view.
   */
  private View tvEmptyCartTobuyView;

  /**
   * There is no window-based constructor. The caller passes the fragment's inflated root as
   * source.
   */
  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // Looked up once as a plain View and cast to TextView, so the tvEmptyCartTobuy field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_empty_cart_tobuy, "field 'tvEmptyCartTobuy' and method 'tv_empty_cart_tobuy'");
    target.tvEmptyCartTobuy = Utils.castView(view, R.id.tv_empty_cart_tobuy, "field 'tvEmptyCartTobuy'", TextView.class);
    tvEmptyCartTobuyView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_empty_cart_tobuy();
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.llEmptyShopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'llEmptyShopcart'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. Code that runs after unbind() must not use
    // them.
    target.recyclerView = null;
    target.tvEmptyCartTobuy = null;
    target.ivEmpty = null;
    target.message = null;
    target.llEmptyShopcart = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    tvEmptyCartTobuyView.setOnClickListener(null);
    // Dropping the saved view finishes the release. A second unbind() is stopped by the null check
    // above before it gets here.
    tvEmptyCartTobuyView = null;
  }
}
