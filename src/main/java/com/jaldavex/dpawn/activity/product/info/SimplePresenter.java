/*
 * Drives the product detail screen: it loads one item's details, saves the item to the shopping
 * cart, and adds or removes it from favourites, each through its own use case. Every action first
 * cancels that use case's earlier request and shows a progress dialog. It then hides the dialog on
 * success or failure and, on success, reports the result to the view. detachView cancels all four.
 */
package com.jaldavex.dpawn.activity.product.info;

import com.alibaba.fastjson.JSONObject;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.my.collection.CollectionDeleteUseCase;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.my.collection.CollectionsSaveUseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartSaveUseCase;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.functions.Consumer;

/**
 * Mosby's null-object base presenter makes getView() return a no-op view once detached, so late
 * callbacks and calls need no null checks.
 */
public class SimplePresenter extends MvpNullObjectBasePresenter<SimpleContract.View>
        implements SimpleContract.Presenter {

    /**
     * There is one use case per request kind, and each holds its own subscription, so cancelling
     * one kind leaves the others running.
     */
    private SimpleUseCase useCase;
    private ShopCartSaveUseCase shopCartSaveUseCase;
    CollectionsSaveUseCase collectionsSaveUseCase;
    CollectionDeleteUseCase collectionDeleteUseCase;

    public SimplePresenter(SimpleUseCase useCase, ShopCartSaveUseCase shopCartSaveUseCase
            , CollectionsSaveUseCase collectionsSaveUseCase, CollectionDeleteUseCase collectionDeleteUseCase) {
        this.useCase = useCase;
        this.shopCartSaveUseCase = shopCartSaveUseCase;
        this.collectionsSaveUseCase = collectionsSaveUseCase;
        this.collectionDeleteUseCase = collectionDeleteUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops pending detail, cart and favourite requests so their callbacks stop once the
        // screen goes away.
        useCase.unSubscribe();
        shopCartSaveUseCase.unSubscribe();
        collectionsSaveUseCase.unSubscribe();
        collectionDeleteUseCase.unSubscribe();
    }

    @Override
    public void goodsInfo(String id) {
        // Cancels a detail load still in flight, so a slower earlier reply cannot overwrite the
        // newer result or close its dialog.
        useCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);

        SimpleRequestValue rv = new SimpleRequestValue();
        rv.setId(id);
        useCase.execute(new Consumer<DangPin>() {
            @Override
            public void accept(DangPin o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().goodsInfoSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base consumer handles the error with the activity context captured when the
                // request began, and only then is the dialog closed, so it never stays open after
                // a failure.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void shopCartSave(ShopCartRequestValue rv, boolean isLijigoumai) {
        // Uses the same cancel-then-show pattern as the detail load, but only for cart saves.
        shopCartSaveUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);

        shopCartSaveUseCase.execute(new Consumer<DataResult>() {
            @Override
            public void accept(DataResult o) throws Exception {
                // The response data is then read as a fastjson JSONObject, whose getIntValue
                // returns 0 when "id" is absent.
                getView().hideProgressDialogIfShowing();
                // The flag is passed through unchanged so the view chooses what follows a
                // successful save; the saved cart row's id keys the local copy.
                getView().shopCartSaveSuccess(isLijigoumai, ((JSONObject) o.getData()).getIntValue("id"));
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void goodsCollectionsSave(ProductListRequestValue rv) {
        collectionsSaveUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        // This is a raw Consumer because the response body is ignored and only success matters.
        collectionsSaveUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // The reported id comes from the request, not the response, so a yyGoodsId of "42"
                // yields 42 whatever the server returns; it must be a decimal integer string.
                getView().goodsCollectionsSaveSuccess(Integer.parseInt(rv.getYyGoodsId()));
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }

    @Override
    public void goodsCollectionsDelete(CollectionRequestValue rv) {
        collectionDeleteUseCase.unSubscribe();
        // Unlike the other actions, this dialog shows the default message rather than
        // R.string.loading.
        getView().showProgressDialog();
        collectionDeleteUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                // Only the first id of the request is reported, so ids {"7","9"} reports 7.
                getView().goodsCollectionsDeleteSuccess(Integer.parseInt(rv.getIds()[0]));
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
                // Beyond the base error handling, this path alone adds a fixed deletion-failure
                // toast.
                getView().showToast("删除失败");
            }
        }, rv);
    }
}
