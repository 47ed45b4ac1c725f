/*
 * Connects the order-detail activity's layout to its fields and click handlers through
 * ButterKnife. The constructor looks up each view under source, casts it to the field's type and
 * assigns it to target. It also registers debounced listeners on the two clickable views. unbind()
 * reverses all of this, clearing the fields first and then detaching the listeners through the
 * views stored here.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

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
 * Binds DingdanxiangqingActivity's 18 @BindView fields and sends clicks on 2 views to submit() and
 * quxiaodingdan(). Every view is required, so a layout without one of these ids throws at bind
 * time. unbind() releases the views and may run only once.
 */
public class DingdanxiangqingActivity_ViewBinding implements Unbinder {
  private DingdanxiangqingActivity target;

  /**
   * Kept here because unbind() must still reach this view to remove its listener after
   * target.quxiaodingdan has been cleared.
   */
  private View quxiaodingdanView;

  private View submitView;

  /**
   * The layout must already be set on the window. Called earlier, the decor view holds none of
   * these ids and the first required lookup throws.
   */
  @UiThread
  public DingdanxiangqingActivity_ViewBinding(DingdanxiangqingActivity target) {
    // An activity's views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdanxiangqingActivity_ViewBinding(final DingdanxiangqingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field in the exception thrown when the id is missing or the
    // view has another class. Lookups run in order, so a failure partway leaves the earlier fields
    // of target already assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleContentTv = Utils.findRequiredViewAsType(source, R.id.title_content_tv, "field 'titleContentTv'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.choseAddress = Utils.findRequiredViewAsType(source, R.id.chose_address, "field 'choseAddress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", TextView.class);
    target.shangpinzongjia = Utils.findRequiredViewAsType(source, R.id.shangpinzongjia, "field 'shangpinzongjia'", TextView.class);
    target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.dingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    target.xiadanshijian = Utils.findRequiredViewAsType(source, R.id.xiadanshijian, "field 'xiadanshijian'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // A view that is both a field and a click target is found once. It is then cast for the field
    // and also kept untyped for unbind().
    view = Utils.findRequiredView(source, R.id.quxiaodingdan, "field 'quxiaodingdan' and method 'quxiaodingdan'");
    target.quxiaodingdan = Utils.castView(view, R.id.quxiaodingdan, "field 'quxiaodingdan'", TextView.class);
    quxiaodingdanView = view;
    // The debouncing listener drops a tap that arrives before the previous click has been reset,
    // so a rapid double tap runs quxiaodingdan() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quxiaodingdan();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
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
    // target is copied to a local first, so the fields can still be cleared through it after
    // this.target is set to null.
    DingdanxiangqingActivity target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields inside the activity dereferences null.
    target.toolbar = null;
    target.titleContentTv = null;
    target.state = null;
    target.name = null;
    target.tel = null;
    target.address = null;
    target.choseAddress = null;
    target.recyclerView = null;
    target.youhuiquan = null;
    target.shangpinzongjia = null;
    target.yunfei = null;
    target.count = null;
    target.totalMoney = null;
    target.dingdanhao = null;
    target.xiadanshijian = null;
    target.time = null;
    target.quxiaodingdan = null;
    target.submit = null;

    // Removing the listeners stops these views from keeping the activity reachable.
    quxiaodingdanView.setOnClickListener(null);
    quxiaodingdanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
