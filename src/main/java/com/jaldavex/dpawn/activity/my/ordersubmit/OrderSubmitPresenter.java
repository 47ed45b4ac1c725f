/*
 * Drives the order submit screen by running six use cases and passing their results to the view.
 * Each action follows one pattern: cancel that use case's earlier request, show a progress dialog
 * if the action uses one, execute with a success Consumer and a ThrowableConsumer, and hide the
 * dialog in both outcomes. The use cases come from the constructor and share no state apart from
 * the view, and detachView cancels each of them. Because the base is a Mosby null-object
 * presenter, getView() calls made after detach reach an empty view and do nothing.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanRequestValue;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartListUseCase;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartUpdateUseCase;
import com.jaldavex.dpawn.data.bean.OrderState;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitPresenter extends MvpNullObjectBasePresenter<OrderSubmitContract.View> implements OrderSubmitContract.Presenter {

    /**
     * Saves the order; the five fields below cover the cart list and update, shipping addresses,
     * the payment request and the payment status query.
     */
    private OrderSubmitUseCase useCase;

    ShopCartUpdateUseCase shopCartUpdateUseCase;
    ShopCartListUseCase shopCartListUseCase;
    ShippingAddressUseCase shippingAddressUseCase;
    TradeAppPayUseCase tradeAppPayUseCase;
    TradeAppPayStatusUseCase tradeAppPayStatusUseCase;

    public OrderSubmitPresenter(OrderSubmitUseCase useCase
            , ShopCartUpdateUseCase shopCartUpdateUseCase
            , ShopCartListUseCase shopCartListUseCase
            , ShippingAddressUseCase shippingAddressUseCase
            , TradeAppPayUseCase tradeAppPayUseCase
            , TradeAppPayStatusUseCase tradeAppPayStatusUseCase) {
        this.useCase = useCase;
        this.shopCartUpdateUseCase = shopCartUpdateUseCase;
        this.shopCartListUseCase = shopCartListUseCase;
        this.shippingAddressUseCase = shippingAddressUseCase;
        this.tradeAppPayUseCase = tradeAppPayUseCase;
        this.tradeAppPayStatusUseCase = tradeAppPayStatusUseCase;
    }

    @Override
    public void detachView() {
        // Cancels the pending requests along with the view.
        super.detachView();
        useCase.unSubscribe();
        shopCartUpdateUseCase.unSubscribe();
        shopCartListUseCase.unSubscribe();
        shippingAddressUseCase.unSubscribe();
        tradeAppPayUseCase.unSubscribe();
        tradeAppPayStatusUseCase.unSubscribe();
    }

    @Override
    public void orderSave(DingdanRequestValue rv) {
        // Cancels a save still in flight, so only the newest request reports back to the view.
        useCase.unSubscribe();
        getView().showProgressDialog();
        this.useCase.execute(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                // The string emitted by the repository's orderSave goes to the view unchanged.
                getView().hideProgressDialogIfShowing();
                getView().orderSaveSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The shared ThrowableConsumer handler runs first; this override only adds hiding
                // the dialog.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void shoppingCartList() {
        shopCartListUseCase.unSubscribe();
        // Unlike the other actions, this dialog shows the R.string.loading text.
        getView().showProgressDialog(R.string.loading);
        this.shopCartListUseCase.execute(new Consumer<List<ShoppingCartBean>>() {
            @Override
            public void accept(List<ShoppingCartBean> o) throws Exception {
                // Here the list reaches the view before the dialog is hidden, the reverse of the
                // order in the other success paths.
                getView().shoppingCartListSuccess(o);
                getView().hideProgressDialogIfShowing();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, new ShopCartRequestValue());
    }

    @Override
    public void shopCartUpdate(ShopCartRequestValue rv) {
        // Shows no dialog of its own, but hides whatever dialog is open once the update ends. An
        // earlier update still running is kept, since the server applies it as well.
        this.shopCartUpdateUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The view receives the request value it sent, not the server response, which is
                // ignored.
                getView().shopCartUpdateSuccess(rv);
                getView().hideProgressDialogIfShowing();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void queryShippingAddress() {
        shippingAddressUseCase.unSubscribe();
        getView().showProgressDialog();
        this.shippingAddressUseCase.execute(new Consumer<List<ShippintAddressBean>>() {
            @Override
            public void accept(List<ShippintAddressBean> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().getDataSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
                // On failure the view still gets an empty list, so getDataSuccess is called once
                // whether the request succeeds or fails.
                getView().getDataSuccess(new ArrayList<ShippintAddressBean>());
            }
        }, null);
    }

    @Override
    public void getPayInfo(String orderid) {
        tradeAppPayUseCase.unSubscribe();
        // The payment request is keyed by the order number alone; nothing else is set on rv here.
        OrderSubmitRequestValue rv = new OrderSubmitRequestValue();
        rv.setOrderNumber(orderid);
        getView().showProgressDialog();
        this.tradeAppPayUseCase.execute(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // The String payload reaches the view untouched; what to do with it is left to the
                // view.
                getView().getPayInfoSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void queryPayResult(String orderid) {
        // Same shape as getPayInfo but on its own use case, so a status query and a pay request
        // can run at once without cancelling each other.
        tradeAppPayStatusUseCase.unSubscribe();
        OrderSubmitRequestValue rv = new OrderSubmitRequestValue();
        rv.setOrderNumber(orderid);
        getView().showProgressDialog();
        this.tradeAppPayStatusUseCase.execute(new Consumer<OrderState>() {
            @Override
            public void accept(OrderState o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // The OrderState from tradeQueryPayStatus goes to the view unchanged.
                getView().queryPayResultSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }
}
