/*
 * Loads the store list through MenDianUseCase and reports the result to the view. The progress
 * dialog is shown first. Each outcome ends the refresh indicator and hides the dialog before
 * passing on the data or the failure. detachView ends the use case's subscription when the screen
 * goes away.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.MenDianBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MenDianPresenter extends MvpNullObjectBasePresenter<MenDianContract.View> implements MenDianContract.Presenter {
    private MenDianUseCase useCase;

    public MenDianPresenter(MenDianUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void showList() {
        // A pull that arrives during a running load first calls unSubscribe on the earlier run,
        // then executes again.
        useCase.unSubscribe();
        getView().showProgressDialog();
        useCase.execute(new Consumer<List<MenDianBean>>() {
            @Override
            public void accept(List<MenDianBean> datas) throws Exception {
                // Indicators are cleared before showListSuccess swaps the content.
                getView().endRefresh();
                getView().hideProgressDialogIfShowing();
                getView().showListSuccess(datas);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().endRefresh();
                getView().hideProgressDialogIfShowing();
                getView().getDataFail();
            }
        }, null);
    }
}
