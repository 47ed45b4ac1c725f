/*
 * Runs FabudangpinUseCase for the publishing screen, showing a progress dialog around the request
 * and passing the returned URL to the view.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.functions.Consumer;

public class FabudangpinPresenter extends MvpNullObjectBasePresenter<FabudangpinContract.View> implements FabudangpinContract.Presenter {
    private FabudangpinUseCase useCase;

    public FabudangpinPresenter(FabudangpinUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // unSubscribe follows the base detach, in the same order as the edit presenter.
        useCase.unSubscribe();
    }

    @Override
    public void yypawnauditSave(FabudangpinRequestValue rv) {
        // Any earlier save still running through this use case is unsubscribed before a new one
        // starts.
        useCase.unSubscribe();

        getView().showProgressDialog(R.string.loading);

        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // Expects a DataResult whose data is a String; both casts rely on that.
                getView().yypawnauditSaveSuccess((String) ((DataResult) o).getData());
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
