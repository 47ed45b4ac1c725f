/*
 * Presenter for the recommend screen; it starts no request itself and only cancels the use case's
 * work when the view detaches.
 */
package com.jaldavex.dpawn.activity.tuijian;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;

public class TuiJianPresenter extends MvpNullObjectBasePresenter<TuiJianContract.View> implements TuiJianContract.Presenter {
    private TuiJianUseCase useCase;

    public TuiJianPresenter(TuiJianUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }
}
