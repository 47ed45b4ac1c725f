/*
 * Attaches the order-submit activity's views to its fields. Clicks on the submit and address views
 * go to submit() and chose_address() through debounced listeners. Both clickable views are also
 * kept untyped here, because unbind() clears target's fields before it detaches their listeners.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

/**
 * Binds OrderSubmitActivity's 13 @BindView fields and sends clicks on 2 views to submit() and
 * chose_address(). Every view is required, so a layout without one of these ids throws at bind
 * time. unbind() releases the views and may run only once.
 */
public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  private View submitView;

  private View choseAddressView;

  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    // The quoted names only label the exception thrown for a missing id or a view of another
    // class. Lookups run in source order, so a failure at yunfei leaves the first eight fields and
    // the submit listener already in place.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // submit is found once, cast to TextView for the field and stored untyped in submitView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Debouncing drops a tap that arrives before the previous one has been reset, so a quick
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.shangpinzongjia = Utils.findRequiredViewAsType(source, R.id.shangpinzongjia, "field 'shangpinzongjia'", TextView.class);
    target.dingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    target.xiadanshijian = Utils.findRequiredViewAsType(source, R.id.xiadanshijian, "field 'xiadanshijian'", TextView.class);
    // chose_address is cast to LinearLayout. The view with that id must be a LinearLayout or a
    // subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.chose_address, "field 'choseAddress' and method 'chose_address'");
    target.choseAddress = Utils.castView(view, R.id.chose_address, "field 'choseAddress'", LinearLayout.class);
    choseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose_address();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    OrderSubmitActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleContentTv = null;
    target.toolbar = null;
    target.youhuiquan = null;
    target.name = null;
    target.address = null;
    target.money = null;
    target.submit = null;
    target.yunfei = null;
    target.shangpinzongjia = null;
    target.dingdanhao = null;
    target.xiadanshijian = null;
    target.choseAddress = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    submitView.setOnClickListener(null);
    // Dropping the stored views as well leaves this binding holding no view after unbind().
    submitView = null;
    choseAddressView.setOnClickListener(null);
    choseAddressView = null;
  }
}
