/*
 * Builds a FeedBackRequestValue from the screen's three strings and runs FeedBackUseCase with it.
 * A progress dialog stays up until one of the two callbacks hides it. Success closes the screen
 * through userFbProSuccess, and errors go first to the shared ThrowableConsumer. As a Mosby
 * null-object presenter, its getView calls made after detach reach a no-op view.
 */
package com.jaldavex.dpawn.activity.my.feedback;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;

import io.reactivex.functions.Consumer;

public class FeedBackPresenter extends MvpNullObjectBasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    private FeedBackUseCase useCase;

    public FeedBackPresenter(FeedBackUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unSubscribe();
    }

    @Override
    public void userFbPro(String proType, String proDepict, String proPicture) {
        // Calls unSubscribe on any earlier run of this use case before starting a new one, as
        // detachView also does when the screen goes away.
        useCase.unSubscribe();
        FeedBackRequestValue requestValue = new FeedBackRequestValue();
        requestValue.setProType(proType);
        requestValue.setProDepict(proDepict);
        requestValue.setProPicture(proPicture);
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().userFbProSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The shared handler runs first, then the dialog opened above is hidden; no retry
                // is made.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, requestValue);
    }
}
