/*
 * Binds the user-centre fragment's views: the header layout, the avatar, the name and detail
 * texts, a RecyclerView and the NestedScrollView. Nine views send their clicks to the same
 * target.click(View). That method receives the clicked view, so it has to tell them apart. The
 * avatar, name and detail are both fields and click targets. The six entries from quanbudingdan to
 * set have listeners but no fields in the fragment. Every clickable view is also stored here so
 * that unbind() can reach it.
 */
package com.jaldavex.dpawn.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.dpawn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's 6 @BindView fields and sends clicks on 9 views to click(View). Every view is
 * required, so a layout without one of these ids throws at bind time. unbind() releases the views
 * and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One saved reference per clickable view. Through these, unbind() can clear listeners on views
   * the fragment itself never holds.
   */
  private View headImgView;

  private View nameView;

  private View detailView;

  private View quanbudingdanView;

  private View daifukuanView;

  private View daifahuoView;

  private View daishouhuoView;

  private View yiwanchengView;

  private View setView;

  /**
   * There is no one-argument constructor here. The caller has to pass the root view the fragment
   * inflated.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.rlPersonHeader = Utils.findRequiredViewAsType(source, R.id.rl_person_header, "field 'rlPersonHeader'", LinearLayout.class);
    // Looked up once as a plain View and then cast to CircleImageView, so the headImg field and
    // the listener share one instance.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'click'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
    headImgView = view;
    // Passing p0 lets click() act on the view that was tapped. The debouncing listener drops a
    // click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'click'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // Only a listener is bound from here on. The fragment gets no field for these six views and
    // reaches them only through the View passed to click().
    view = Utils.findRequiredView(source, R.id.quanbudingdan, "method 'click'");
    quanbudingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifukuan, "method 'click'");
    daifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifahuo, "method 'click'");
    daifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishouhuo, "method 'click'");
    daishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiwancheng, "method 'click'");
    yiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The set view follows the same pattern. Its clicks also arrive in click(View).
    view = Utils.findRequiredView(source, R.id.set, "method 'click'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target first makes a second unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null. Code that runs after unbind() must
    // not use them.
    target.rlPersonHeader = null;
    target.headImg = null;
    target.name = null;
    target.detail = null;
    target.recycler_view = null;
    target.mScrollView = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    headImgView.setOnClickListener(null);
    headImgView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    // The six listener-only views are released the same way. Otherwise they would keep a listener
    // that holds the fragment.
    quanbudingdanView.setOnClickListener(null);
    quanbudingdanView = null;
    daifukuanView.setOnClickListener(null);
    daifukuanView = null;
    daifahuoView.setOnClickListener(null);
    daifahuoView = null;
    daishouhuoView.setOnClickListener(null);
    daishouhuoView = null;
    yiwanchengView.setOnClickListener(null);
    yiwanchengView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
