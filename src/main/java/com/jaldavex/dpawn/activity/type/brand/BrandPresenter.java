/*
 * Presenter for the brand list: goodsBrand cancels any earlier run, runs the use case, passes each
 * BrandDataWai it emits to the view, and sends errors to a ThrowableConsumer built with the view's
 * context; detachView cancels the use case.
 */
package com.jaldavex.dpawn.activity.type.brand;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.BrandDataWai;

import io.reactivex.functions.Consumer;

public class BrandPresenter extends MvpNullObjectBasePresenter<BrandContract.View> implements BrandContract.Presenter {
    private BrandUseCase useCase;

    public BrandPresenter(BrandUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void goodsBrand() {
        useCase.unSubscribe();
        useCase.execute(new Consumer<BrandDataWai>() {
            @Override
            public void accept(BrandDataWai o) throws Exception {
                // MvpNullObjectBasePresenter's getView() is never null, so a result arriving after
                // detach reaches a no-op view instead of throwing.
                getView().goodsBrandSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()), null);
    }
}
