/*
 * Sets out the two sides of the order screen's MVP exchange. The view sends six requests to the
 * presenter, and results come back through View callbacks that carry the order id, cart rows,
 * address list, pay info string or order state.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.data.bean.OrderState;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.List;

public interface OrderSubmitContract {
    interface Presenter extends MvpPresenter<View> {

        /**
         * rv carries the address, the total and one entry per goods row; the activity expects the
         * new order id to come back in orderSaveSuccess.
         */
        void orderSave(DingdanRequestValue rv);

        void shoppingCartList();

        void shopCartUpdate(ShopCartRequestValue rv);

        void queryShippingAddress();

        void getPayInfo(String orderId);

        /**
         * The activity calls this only after the SDK reports success, and it waits for the
         * server's answer in queryPayResultSuccess.
         */
        void queryPayResult(String orderId);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void orderSaveSuccess(String orderId);

        void shoppingCartListSuccess(List<ShoppingCartBean> datas);

        /**
         * Answered with the update request that succeeded.
         */
        void shopCartUpdateSuccess(ShopCartRequestValue rv);

        void getDataSuccess(List<ShippintAddressBean> datas);

        /**
         * info is passed unchanged to the Alipay SDK's payV2.
         */
        void getPayInfoSuccess(String info);

        void queryPayResultSuccess(OrderState orderState);
    }
}
