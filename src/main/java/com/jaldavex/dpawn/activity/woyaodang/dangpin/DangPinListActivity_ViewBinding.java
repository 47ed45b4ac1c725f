/*
 * Binds DangPinListActivity's views and click handlers from a root view, and releases them again.
 * The constructor looks up each required view by id, stores it in the activity's @BindView fields,
 * and attaches debouncing click listeners that call the activity's @OnClick methods. unbind
 * reverses both steps. The clickable views are also kept in this object's own fields because
 * unbind needs them after the activity's fields are cleared.
 */
package com.jaldavex.dpawn.activity.woyaodang.dangpin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.jaldavex.dpawn.R;

public class DangPinListActivity_ViewBinding implements Unbinder {
  private DangPinListActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove them. submit and add have no field
   * on the activity.
   */
  private View btnBackView;

  private View btnEditView;

  private View tvEmptyCartTobuyView;

  private View submitView;

  private View addView;

  @UiThread
  public DangPinListActivity_ViewBinding(DangPinListActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DangPinListActivity_ViewBinding(final DangPinListActivity target, View source) {
    this.target = target;

    // The findRequiredView calls throw if an id is missing, naming the field or method in the
    // message. A layout mismatch therefore fails at bind time instead of as a null later.
    target.dangpinList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'dangpinList'", SwipeMenuRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btn_back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_header_right, "field 'btnEdit' and method 'bt_header_right'");
    target.btnEdit = Utils.castView(view, R.id.bt_header_right, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_header_right();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ll_empty_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'll_empty_shopcart'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_cart_tobuy, "field 'tv_empty_cart_tobuy' and method 'tv_empty_cart_tobuy'");
    target.tv_empty_cart_tobuy = Utils.castView(view, R.id.tv_empty_cart_tobuy, "field 'tv_empty_cart_tobuy'", TextView.class);
    tvEmptyCartTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_empty_cart_tobuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // add routes to the same tv_empty_cart_tobuy method as the empty-view button.
    view = Utils.findRequiredView(source, R.id.add, "method 'tv_empty_cart_tobuy'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_empty_cart_tobuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DangPinListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dangpinList = null;
    target.btnBack = null;
    target.btnEdit = null;
    target.toolbar = null;
    target.ll_empty_shopcart = null;
    target.smartRefreshLayout = null;
    target.message = null;
    target.tv_empty_cart_tobuy = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvEmptyCartTobuyView.setOnClickListener(null);
    tvEmptyCartTobuyView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
