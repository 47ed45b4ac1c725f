/*
 * Turns the view's two attribute requests into use case runs and hands each result list to
 * goodsAttributeSuccess. goodsAttribute drives ShaixuanUseCase and goodsAttribute2 drives
 * Shaixuan2UseCase. The two kinds of request run independently. Errors go to a ThrowableConsumer
 * built with the view's activity context.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.AttributeData;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShaixuanPresenter extends MvpNullObjectBasePresenter<ShaixuanContract.View> implements ShaixuanContract.Presenter {

    ShaixuanUseCase useCase;
    Shaixuan2UseCase shaixuan2UseCase;

    public ShaixuanPresenter(ShaixuanUseCase useCase, Shaixuan2UseCase shaixuan2UseCase) {
        this.useCase = useCase;
        this.shaixuan2UseCase = shaixuan2UseCase;
    }



    @Override
    public void goodsAttribute(String id) {
        // Unsubscribing first means only the newest request of this kind can reach the view.
        useCase.unSubscribe();
        ShaixuanRequestValue rv = new ShaixuanRequestValue();
        rv.setId(id);
        useCase.execute(new Consumer<List<AttributeData>>() {
            @Override
            public void accept(List<AttributeData> bean) throws Exception {
                // getView returns a no-op view when none is attached, so a result that arrives
                // after detach is dropped instead of throwing.
                getView().goodsAttributeSuccess(bean);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, rv);


    }

    @Override
    public void goodsAttribute2(String id) {
        shaixuan2UseCase.unSubscribe();
        ShaixuanRequestValue rv = new ShaixuanRequestValue();
        rv.setId(id);
        shaixuan2UseCase.execute(new Consumer<List<AttributeData>>() {
            @Override
            public void accept(List<AttributeData> bean) throws Exception {
                getView().goodsAttributeSuccess(bean);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, rv);
    }
}
