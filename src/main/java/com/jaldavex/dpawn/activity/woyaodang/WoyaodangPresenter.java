/*
 * Runs the two requests for the pawner form through their use cases and forwards the results to
 * the view. Each request first cancels any earlier run of the same use case, so only the latest
 * one reports back, and detachView cancels both. The save shows a progress dialog that is hidden
 * on success and on error; the company list runs without one. Because the base presenter hands out
 * a null-object view once detached, late view calls do nothing.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.CompanyBean;
import com.jaldavex.dpawn.data.bean.Pawner;

import io.reactivex.functions.Consumer;

import java.util.List;

public class WoyaodangPresenter extends MvpNullObjectBasePresenter<WoyaodangContract.View> implements WoyaodangContract.Presenter {
    private WoyaodangUseCase useCase;
    private WoyaodanglistallUseCase woyaodanglistallUseCase;
    public WoyaodangPresenter(WoyaodangUseCase useCase,WoyaodanglistallUseCase woyaodanglistallUseCase) {
        this.useCase = useCase;
        this.woyaodanglistallUseCase=woyaodanglistallUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a save or company list still in flight when the screen goes away.
        useCase.unSubscribe();
        woyaodanglistallUseCase.unSubscribe();
    }

    @Override
    public void yypawnerinfoSave(WoyaodangRequestValue requestValue) {
        // Cancelling first means a second submit replaces an unfinished save instead of running
        // alongside it.
        useCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer<Pawner>() {
            @Override
            public void accept(Pawner data) throws Exception {
                // The dialog is hidden before the view navigates away.
                getView().hideProgressDialogIfShowing();
                getView().yypawnerinfoSaveSuccess(data);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                // Runs after the shared error handling, so the dialog closes on failures too.
                getView().hideProgressDialogIfShowing();
            }
        },requestValue);
    }

    @Override
    public void yycompanyinfoListall() {
        woyaodanglistallUseCase.unSubscribe();
        // The request value is null because WoyaodanglistallUseCase ignores it.
        woyaodanglistallUseCase.execute(new Consumer<List<CompanyBean>>() {
            @Override
            public void accept(List<CompanyBean> data) throws Exception {
                getView().yycompanyinfoListallSuccess(data);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        },null);
    }
}
