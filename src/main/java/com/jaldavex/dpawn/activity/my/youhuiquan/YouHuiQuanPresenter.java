package com.jaldavex.dpawn.activity.my.youhuiquan;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;

import io.reactivex.functions.Consumer;

/**
 * Turns the fragment's string parameters into a YouHuiQuanRequestValue and runs YouHuiQuanUseCase
 * with it. Each getData first unsubscribes the use case, so a refresh or load-more started while
 * another request is pending drops the earlier one. Both outcomes call endRefresh before the data
 * callback, so the indicators stop however the request ends. Errors go to the ThrowableConsumer
 * base first and then to getDataFail. Detaching the view also unsubscribes the use case.
 */
public class YouHuiQuanPresenter extends MvpNullObjectBasePresenter<YouHuiQuanContract.View> implements YouHuiQuanContract.Presenter {
    private YouHuiQuanUseCase useCase;


    public YouHuiQuanPresenter(YouHuiQuanUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unSubscribe();
    }

    @Override
    public void getData(String status,String pageNo, String pageSize,String amount) {
        useCase.unSubscribe();

        YouHuiQuanRequestValue requestValue = new YouHuiQuanRequestValue();
        requestValue.setStatus(status);
        requestValue.setPageNo(pageNo);
        requestValue.setPageSize(pageSize);
        requestValue.setAmount(amount);


        useCase.execute(new Consumer<CommonListModel<YouHuiQuan>>() {
            @Override
            public void accept(CommonListModel<YouHuiQuan> o) throws Exception {
                // endRefresh comes first, so the fragment's indicators are stopped before
                // getDataSuccess decides whether to enable load-more.
                getView().endRefresh();
                getView().getDataSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()){

            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().endRefresh();
                getView().getDataFail();
            }

        }, requestValue);
    }



}
