/*
 * Sends a password change through ChagenPwUseCase, using a LoginRequestValue built by the caller,
 * and shows a progress dialog while the request runs. On success the dialog is hidden, a toast is
 * shown and the view's changePwSuccess() is called. On failure ThrowableConsumer handles the error
 * first, and then the dialog is hidden.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.login.LoginRequestValue;

import io.reactivex.functions.Consumer;

public class ChagenPwPresenter extends MvpNullObjectBasePresenter<ChagenPwContract.View> implements ChagenPwContract.Presenter {
    private ChagenPwUseCase useCase;

    public ChagenPwPresenter(ChagenPwUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        // Detaching also cancels a request that is still running, so no result is handled for a
        // screen that has gone.
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void changePw(LoginRequestValue rv) {
        // Cancelling the previous subscription first means a repeated submit never leaves two
        // requests running.
        useCase.unSubscribe();
        getView().showProgressDialog();
        useCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().showToast("修改成功");
                getView().changePwSuccess();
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
