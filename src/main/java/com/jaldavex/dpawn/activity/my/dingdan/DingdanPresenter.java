/*
 * Presenter for the order list: it turns a status into a DingdanRequestValue, runs the order
 * query, and sends the result or an error state back to the view. The progress dialog is shown
 * before each query and hidden on both paths; detaching cancels any query still running.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.OrderBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DingdanPresenter extends MvpNullObjectBasePresenter<DingdanContract.View> implements DingdanContract.Presenter {

    private DingdanUseCase useCase;

    public DingdanPresenter(DingdanUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void queryMyOrder(String status, String pageNo, String pageSize) {
        // Cancels an earlier query so that a stale response from another refresh cannot overwrite
        // the newest list.
        useCase.unSubscribe();
        // Only the status is set on the request value.
        DingdanRequestValue requestValue = new DingdanRequestValue();
        requestValue.setStatus(status);
        getView().showProgressDialog();
        useCase.execute(new Consumer<List<OrderBean>>() {
            @Override
            public void accept(List<OrderBean> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().getDataSuccess(o);
                // endRefresh runs after the list is delivered, so the refresh indicator stops once
                // the rows are set.
                getView().endRefresh();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().endRefresh();
                getView().hideProgressDialogIfShowing();
            }
        }, requestValue);
    }
}
