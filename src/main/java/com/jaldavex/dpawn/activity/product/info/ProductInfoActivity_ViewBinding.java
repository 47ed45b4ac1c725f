/*
 * Connects ProductInfoActivity's view fields and click methods to the inflated layout. The
 * constructor looks up each id under the given root, casts and stores the view in the activity's
 * field, and attaches a debounced click listener that calls the matching handler. Every view with
 * a handler is also kept in this object's own fields so unbind can detach its listener later.
 * unbind undoes all of this once: it nulls the activity's fields, clears the listeners, and throws
 * if called again.
 */
package com.jaldavex.dpawn.activity.product.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ProductInfoActivity target;

  /**
   * Views that carry a click listener are kept so unbind can remove the listener. The activity has
   * fields for some of them, and left_img, right_img, lianxikefu and line_collect are held only
   * here.
   */
  private View leftView;

  private View rightView;

  private View gouwucheView;

  private View jiarugouwucheView;

  private View lijigoumaiView;

  private View leftImgView;

  private View rightImgView;

  private View lianxikefuView;

  private View lineCollectView;

  @UiThread
  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // Without an explicit root, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or has
    // another type, so a layout change that drops a view shows up when the screen is bound.
    target.mcoordinatorcayout = Utils.findRequiredViewAsType(source, R.id.mcoordinatorcayout, "field 'mcoordinatorcayout'", RelativeLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.im_top = Utils.findRequiredViewAsType(source, R.id.im_top, "field 'im_top'", BaseBannerLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.shangpincanshu = Utils.findRequiredViewAsType(source, R.id.shangpincanshu, "field 'shangpincanshu'", RecyclerView.class);
    target.paizhaojianding = Utils.findRequiredViewAsType(source, R.id.paizhaojianding, "field 'paizhaojianding'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For views that have both a field and a handler, the view is found once, cast into the field,
    // kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'back'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", LinearLayout.class);
    leftView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Same pattern as left; right and right_img below both call share.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'share'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // Clicking the cart button runs the activity method that opens the cart tab.
    view = Utils.findRequiredView(source, R.id.gouwuche, "field 'gouwuche' and method 'gouwuche'");
    target.gouwuche = Utils.castView(view, R.id.gouwuche, "field 'gouwuche'", TextView.class);
    gouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gouwuche();
      }
    });
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiarugouwuche, "field 'jiarugouwuche' and method 'jiarugouwuche'");
    target.jiarugouwuche = Utils.castView(view, R.id.jiarugouwuche, "field 'jiarugouwuche'", TextView.class);
    jiarugouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, since only jiarugouwuche declares a View
        // parameter.
        target.jiarugouwuche(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lijigoumai, "field 'lijigoumai' and method 'lijigoumai'");
    target.lijigoumai = Utils.castView(view, R.id.lijigoumai, "field 'lijigoumai'", TextView.class);
    lijigoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lijigoumai();
      }
    });
    // This view has no field, only a handler, and it calls back just like left.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_img, "method 'share'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefu, "method 'lianxikefu'");
    lianxikefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lianxikefu();
      }
    });
    // Collect clicks go through line_collect, which checks login and the local collection store.
    view = Utils.findRequiredView(source, R.id.line_collect, "method 'line_collect'");
    lineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.line_collect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener cleanup so the guard above holds even if that cleanup
    // throws.
    this.target = null;

    // Nulling the activity's fields lets its views be released even if the activity object stays
    // referenced.
    target.mcoordinatorcayout = null;
    target.appbarlayout = null;
    target.scrollview = null;
    target.im_top = null;
    target.price = null;
    target.collect = null;
    target.name = null;
    target.news = null;
    target.content = null;
    target.shangpincanshu = null;
    target.paizhaojianding = null;
    target.toolbar = null;
    target.left = null;
    target.right = null;
    target.title_name = null;
    target.gouwuche = null;
    target.old_price = null;
    target.jiarugouwuche = null;
    target.lijigoumai = null;

    // Listeners are removed so the views no longer reference the activity through their handlers.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    gouwucheView.setOnClickListener(null);
    gouwucheView = null;
    jiarugouwucheView.setOnClickListener(null);
    jiarugouwucheView = null;
    lijigoumaiView.setOnClickListener(null);
    lijigoumaiView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    lianxikefuView.setOnClickListener(null);
    lianxikefuView = null;
    lineCollectView.setOnClickListener(null);
    lineCollectView = null;
  }
}
