/*
 * Fills twenty fields of a fragment from a root view the caller passes in, and makes the view with
 * id all call all() when clicked. There is no one-argument constructor, because a fragment has no
 * window whose decor view could serve as the root. The clickable view is stored in no fragment
 * field; only allView keeps it, for unbind().
 */
package com.jaldavex.dpawn.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;

/**
 * Binds HomeFragment's 20 @BindView fields and sends clicks on one view to all(). Every view is
 * required, so a layout without one of these ids throws at bind time. unbind() releases the views
 * and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The only reference to the all view, needed because the fragment has no field for it.
   */
  private View allView;

  /**
   * source should be the fragment's inflated layout; every lookup searches below it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent below source or the view has another class; the
    // quoted text names the field in that message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", BaseBannerLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mSearchLayout'", LinearLayout.class);
    target.mSearchLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_search2, "field 'mSearchLayout2'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The id a feeds the field marqueeLayout; id and field names also differ for ll_search,
    // ll_search2 and grid_recyclerView.
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'marqueeLayout'", LinearLayout.class);
    target.jinrong_linear = Utils.findRequiredViewAsType(source, R.id.jinrong_linear, "field 'jinrong_linear'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // This binding sets no adapter or layout manager on the RecyclerViews; they are only found and
    // stored.
    target.recyclerViewHorizontal = Utils.findRequiredViewAsType(source, R.id.recyclerviewhorizontal, "field 'recyclerViewHorizontal'", RecyclerView.class);
    target.guanyuwomen = Utils.findRequiredViewAsType(source, R.id.guanyuwomen, "field 'guanyuwomen'", TextView.class);
    target.ziyingshangpin = Utils.findRequiredViewAsType(source, R.id.ziyingshangpin, "field 'ziyingshangpin'", TextView.class);
    target.jinrongchaoshi = Utils.findRequiredViewAsType(source, R.id.jinrongchaoshi, "field 'jinrongchaoshi'", TextView.class);
    target.woyaojiameng = Utils.findRequiredViewAsType(source, R.id.woyaojiameng, "field 'woyaojiameng'", TextView.class);
    target.woyaotuijian = Utils.findRequiredViewAsType(source, R.id.woyaotuijian, "field 'woyaotuijian'", TextView.class);
    target.xianjiamendian = Utils.findRequiredViewAsType(source, R.id.xianjiamendian, "field 'xianjiamendian'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.gridRecycleView = Utils.findRequiredViewAsType(source, R.id.grid_recyclerView, "field 'gridRecycleView'", RecyclerView.class);
    // Only the click method is bound here, so the failure text names no field and the view is not
    // cast.
    view = Utils.findRequiredView(source, R.id.all, "method 'all'");
    allView = view;
    // Debounced, so a quick double tap calls all() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twenty fields bound above; a field added to the binding must be cleared here
    // too.
    target.mScrollView = null;
    target.toolbar = null;
    target.bannerLayout = null;
    target.mSearchLayout = null;
    target.mSearchLayout2 = null;
    target.search = null;
    target.tvSearch = null;
    target.marqueeLayout = null;
    target.jinrong_linear = null;
    target.marqueeView = null;
    target.message = null;
    target.recyclerViewHorizontal = null;
    target.guanyuwomen = null;
    target.ziyingshangpin = null;
    target.jinrongchaoshi = null;
    target.woyaojiameng = null;
    target.woyaotuijian = null;
    target.xianjiamendian = null;
    target.recyclerView = null;
    target.gridRecycleView = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    allView.setOnClickListener(null);
    allView = null;
  }
}
