/*
 * Presenter for the category tree: goodsCateGoryTwo cancels any earlier run, runs the use case,
 * and passes the List<CategoryData> it emits to the view, with errors going to a ThrowableConsumer
 * built with the view's context; detachView cancels the use case.
 */
package com.jaldavex.dpawn.activity.type.category;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.CategoryData;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CategoryPresenter extends MvpNullObjectBasePresenter<CategoryContract.View> implements CategoryContract.Presenter {
    private CategoryUseCase useCase;

    public CategoryPresenter(CategoryUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void goodsCateGoryTwo() {
        useCase.unSubscribe();
        useCase.execute(new Consumer<List<CategoryData>>() {
            @Override
            public void accept(List<CategoryData> o) throws Exception {
                // getView() is never null with this base class, so a late result reaches a no-op
                // view instead of throwing.
                getView().goodsCateGoryTwoSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()), null);
    }
}
