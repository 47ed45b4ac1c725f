/*
 * Runs the order-detail screen's requests, each through its own use case. Every method follows one
 * order: release that use case's earlier subscription, build a request value, show the progress
 * dialog, then execute. On success it hides the dialog and calls the matching View callback. On
 * error ThrowableConsumer handles it first, then the dialog is hidden. As an
 * MvpNullObjectBasePresenter, getView returns a no-op view after detach, and detachView also
 * releases all five use cases.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitRequestValue;
import com.jaldavex.dpawn.activity.my.ordersubmit.TradeAppPayStatusUseCase;
import com.jaldavex.dpawn.activity.my.ordersubmit.TradeAppPayUseCase;
import com.jaldavex.dpawn.data.bean.OrderState;

import io.reactivex.functions.Consumer;

public class DingdanxiangqingPresenter extends MvpNullObjectBasePresenter<DingdanxiangqingContract.View> implements DingdanxiangqingContract.Presenter {
    TradeAppPayUseCase tradeAppPayUseCase;
    TradeAppPayStatusUseCase tradeAppPayStatusUseCase;
    OrderUpdateUseCase orderUpdateUseCase;
    OrderDeleteUseCase orderDeleteUseCase;

    /**
     * Kept only so detachView can release it; no request method executes it.
     */
    private DingdanxiangqingUseCase useCase;

    public DingdanxiangqingPresenter(DingdanxiangqingUseCase useCase, TradeAppPayUseCase tradeAppPayUseCase, TradeAppPayStatusUseCase tradeAppPayStatusUseCase, OrderUpdateUseCase orderUpdateUseCase, OrderDeleteUseCase orderDeleteUseCase) {
        this.useCase = useCase;
        this.tradeAppPayUseCase = tradeAppPayUseCase;
        this.tradeAppPayStatusUseCase = tradeAppPayStatusUseCase;
        this.orderUpdateUseCase = orderUpdateUseCase;
        this.orderDeleteUseCase = orderDeleteUseCase;
    }


    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
        tradeAppPayUseCase.unSubscribe();
        tradeAppPayStatusUseCase.unSubscribe();
        orderUpdateUseCase.unSubscribe();
        orderDeleteUseCase.unSubscribe();
    }

    @Override
    public void getPayInfo(String orderNumber) {
        // Drops this use case's earlier subscription before starting a new one.
        tradeAppPayUseCase.unSubscribe();
        OrderSubmitRequestValue rv = new OrderSubmitRequestValue();
        rv.setOrderNumber(orderNumber);
        getView().showProgressDialog();
        tradeAppPayUseCase.execute(new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                getView().hideProgressDialogIfShowing();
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
    public void queryPayResult(String orderNumber) {
        tradeAppPayStatusUseCase.unSubscribe();
        // Reuses the order-submit request type and carries only the order number.
        OrderSubmitRequestValue rv = new OrderSubmitRequestValue();
        rv.setOrderNumber(orderNumber);
        getView().showProgressDialog();
        tradeAppPayStatusUseCase.execute(new Consumer<OrderState>() {
            @Override
            public void accept(OrderState o) throws Exception {
                getView().hideProgressDialogIfShowing();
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

    @Override
    public void orderUpdate(String orderNumber) {
        orderUpdateUseCase.unSubscribe();
        DingdanxiangqingRequestValue rv = new DingdanxiangqingRequestValue();
        // The order number goes into the request's id field through setId.
        rv.setId(orderNumber);
        getView().showProgressDialog();
        // A raw Consumer, because the reply's content is ignored; any emitted value counts as
        // success.
        orderUpdateUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().orderUpdateSuccess();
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
    public void orderDelete(String[] ids) {
        orderDeleteUseCase.unSubscribe();
        DingdanxiangqingRequestValue rv = new DingdanxiangqingRequestValue();
        // The ids array is passed as given; the activity always sends one id.
        rv.setIds(ids);
        getView().showProgressDialog();
        orderDeleteUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().orderDeleteSuccess();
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
