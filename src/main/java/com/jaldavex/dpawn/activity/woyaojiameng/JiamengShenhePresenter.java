/*
 * Runs the save request for the form through JiamengShenheUseCase, showing a progress dialog while
 * it is pending. On success it hides the dialog and calls saveShopSuccess. On failure it hands the
 * error to ThrowableConsumer and hides the dialog. getView() comes from Mosby's null-object
 * presenter, so calls made after detach go to a no-op view.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;

import io.reactivex.functions.Consumer;

public class JiamengShenhePresenter extends MvpNullObjectBasePresenter<JiamengShenheContract.View> implements JiamengShenheContract.Presenter {

    private JiamengShenheUseCase useCase;

    public JiamengShenhePresenter(JiamengShenheUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any pending save when the view detaches, so no result is delivered to a screen
        // that has gone away.
        useCase.unSubscribe();
    }

    @Override
    public void saveShop(JiamengShenheRequestValue requestValue) {
        // Drops an earlier save that is still running, so only the latest request can report back.
        useCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog is hidden before saveShopSuccess, which finishes the activity.
                getView().hideProgressDialogIfShowing();
                getView().saveShopSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The parent consumer handles the error using the activity context; the dialog is
                // hidden afterwards.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, requestValue);
    }
}
