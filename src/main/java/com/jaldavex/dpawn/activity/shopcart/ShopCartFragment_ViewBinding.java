/*
 * Binds the shop cart fragment's layout views to the fragment's fields and routes taps on five
 * views to the fragment's single Click method. The constructor does all the lookups, so it must
 * run on the UI thread once the fragment's view exists. unbind undoes that work and may be called
 * only once. The private View fields keep each clickable view so unbind can remove its listener,
 * including the one view that has no field on the fragment.
 */
package com.jaldavex.dpawn.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null by unbind, and that null
   * marks the binding as already cleared.
   */
  private ShopCartFragment target;

  /**
   * Held apart from the fragment's fields because tv_empty_cart_tobuy has no field, yet unbind
   * still needs every clicked view to remove its listener.
   */
  private View btnBackView;
  private View ckAllView;
  private View tvSettlementView;
  private View btnEditView;
  private View tvEmptyCartTobuyView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.list_shopping_cart = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list_shopping_cart'", SwipeMenuRecyclerView.class);
    View view;
    // The description names both the field and the Click method, so a missing btn_back reports
    // every use of it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'Click'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // All five listeners forward the tapped view to the same target.Click, so that one method
    // tells the buttons apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'ckAll' and method 'Click'");
    target.ckAll = Utils.castView(view, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.tvShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_show_price, "field 'tvShowPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'Click'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_header_right, "field 'btnEdit' and method 'Click'");
    // The id bt_header_right fills the field btnEdit; the description names the field, so errors
    // mention btnEdit rather than the id.
    target.btnEdit = Utils.castView(view, R.id.bt_header_right, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ll_empty_shopcart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopcart, "field 'll_empty_shopcart'", LinearLayout.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.jiesuan, "field 'jiesuan'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // This view gets only a click handler and no fragment field, so tvEmptyCartTobuyView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.tv_empty_cart_tobuy, "method 'Click'");
    tvEmptyCartTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_shopping_cart = null;
    target.btnBack = null;
    target.ckAll = null;
    target.tvShowPrice = null;
    target.tvSettlement = null;
    target.btnEdit = null;
    target.toolbar = null;
    target.ll_empty_shopcart = null;
    target.jiesuan = null;
    target.smartRefreshLayout = null;
    target.ivEmpty = null;

    // Each listener is an anonymous class that captures target, so clearing it breaks the chain
    // from view to listener to fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvEmptyCartTobuyView.setOnClickListener(null);
    tvEmptyCartTobuyView = null;
  }
}
