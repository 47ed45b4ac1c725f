/*
 * Turns a page request into a use-case call and routes the result back to the view. Each getData
 * first cancels any running request, so only the newest answer reaches the view. It then builds
 * the request value, shows a progress dialog and executes. On success it hides the dialog,
 * delivers the data and ends the refresh. On error, ThrowableConsumer handles the throwable first,
 * then the refresh ends, the dialog hides and the view is told of the failure. Mosby's null-object
 * base gives getView() a no-op view after detach, and detachView also cancels the request.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPinModel;

import io.reactivex.functions.Consumer;

public class WodedangpinPresenter extends MvpNullObjectBasePresenter<WodedangpinContract.View> implements WodedangpinContract.Presenter {
    private WodedangpinUseCase useCase;

    public WodedangpinPresenter(
            WodedangpinUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void getData(String status, String pageNo, String pageSize) {
        useCase.unSubscribe();
        WodedangpinRequestValue rv = new WodedangpinRequestValue();
        rv.setGoodstatus(status);
        rv.setLimit(pageSize);
        // The page number goes into page and the page size into limit, and the status code into
        // goodstatus.
        rv.setPage(pageNo);
        getView().showProgressDialog();
        useCase.execute(new Consumer<CommonListModel<DangPinModel>>() {
            @Override
            public void accept(CommonListModel<DangPinModel> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().getDataSuccess(o);
                getView().endRefresh();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().endRefresh();
                getView().hideProgressDialogIfShowing();
                getView().getDataFail();
            }
        }, rv);
    }
}
