package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.List;

/**
 * MVP contract for the cart screen. The presenter issues server calls, and the view receives one
 * callback per successful call; update and delete are handed the request that they answer.
 */
public interface ShopCartContract {

    interface View extends ActivityHintView,MvpView, ActivityHelperView {
        void shopCartUpdateSuccess(ShopCartRequestValue value);
        void shopCartDeleteSuccess(ShopCartRequestValue value);
        void goodsCollectionsSaveSuccess();
        void shoppingCartListSuccess(List<ShoppingCartBean> datas);
        /**
         * Stops the pull-to-refresh animation.
         */
        void endRefresh();
    }
    interface Presenter extends MvpPresenter<View> {
        void shoppingCartList();
        void shopCartDelete(ShopCartRequestValue value);
        void shopCartUpdate(ShopCartRequestValue value);
        void goodsCollectionsSave(ProductListRequestValue value);
    }
}
