/*
 * Runs a product search by keyword through SearchUseCase and shows a progress dialog while it
 * runs. Each new search cancels the previous subscription first, and detaching the view cancels
 * any request still pending. On success the dialog is hidden and the view is told the search
 * succeeded. On failure ThrowableConsumer handles the error first, and then the dialog is hidden.
 */
package com.jaldavex.dpawn.activity.home.search;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;

import io.reactivex.functions.Consumer;

public class SearchPresenter extends MvpNullObjectBasePresenter<SearchContract.View> implements SearchContract.Presenter {
    private SearchUseCase useCase;

    public SearchPresenter(SearchUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        useCase.unSubscribe();
    }

    @Override
    public void goodsSearch(String keyword) {
        useCase.unSubscribe();
        // The search uses the product-list request type and puts the keyword into its name field.
        ProductListRequestValue rv = new ProductListRequestValue();
        rv.setName(keyword);
        getView().showProgressDialog();
        useCase.execute(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().goodsSearchSuccess();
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
