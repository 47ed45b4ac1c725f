/*
 * Drives the shopping cart screen: each public method starts one use case with a success Consumer
 * and a ThrowableConsumer, and both report back to the view. Loading the list and saving a
 * collection show a loading dialog and hide it on either outcome; loading the list also ends the
 * pull-to-refresh. The list, delete and collection calls unsubscribe their previous run first, but
 * update does not. detachView unsubscribes all five use cases, and getView comes from Mosby's
 * null-object base presenter.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.my.collection.CollectionsSaveUseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ShopCartPresenter extends MvpNullObjectBasePresenter<ShopCartContract.View> implements ShopCartContract.Presenter {

    /**
     * Only unsubscribed in detachView; no method here calls execute on it.
     */
    private ShopCartUseCase useCase;
    private ShopCartListUseCase shopCartListUseCase;
    private ShopCartUpdateUseCase shopCartUpdateUseCase;
    private ShopCartDeleteUseCase shopCartDeleteUseCase;
    /**
     * Runs with a ProductListRequestValue, unlike the cart use cases, which take
     * ShopCartRequestValue.
     */
    private CollectionsSaveUseCase collectionsSaveUseCase;

    public ShopCartPresenter(ShopCartUseCase useCase,
                             ShopCartListUseCase shopCartListUseCase,
                             ShopCartUpdateUseCase shopCartUpdateUseCase,
                             ShopCartDeleteUseCase shopCartDeleteUseCase ,
                             CollectionsSaveUseCase collectionsSaveUseCase) {
        this.useCase = useCase;
        this.shopCartListUseCase = shopCartListUseCase;
        this.shopCartUpdateUseCase = shopCartUpdateUseCase;
        this.shopCartDeleteUseCase = shopCartDeleteUseCase;
        this.collectionsSaveUseCase = collectionsSaveUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing drops any pending callbacks, so responses that arrive after the screen
        // detaches are not delivered.
        useCase.unSubscribe();
        shopCartListUseCase.unSubscribe();
        shopCartUpdateUseCase.unSubscribe();
        shopCartDeleteUseCase.unSubscribe();
        collectionsSaveUseCase.unSubscribe();
    }

    @Override
    public void shoppingCartList() {
        // Cancels an earlier load, so a slow older response cannot replace a newer list or hide
        // the dialog shown for the new request.
        shopCartListUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        // Success and failure both call endRefresh, so the refresh indicator stops whichever way
        // the request ends.
        shopCartListUseCase.execute(new Consumer<List<ShoppingCartBean>>() {
            @Override
            public void accept(List<ShoppingCartBean> o) throws Exception {
                getView().shoppingCartListSuccess(o);
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
            }
        }, new ShopCartRequestValue());
    }

    @Override
    public void shopCartUpdate(ShopCartRequestValue shopCartRequestValue) {
        // An earlier update still running is kept: the server applies it, so its answer must
        // reach the view too. No dialog is shown here, yet both outcomes hide one, so a dialog
        // shown by the caller is dismissed.
        shopCartUpdateUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The view gets back the request value it sent, not the server response, which is
                // discarded here.
                getView().shopCartUpdateSuccess(shopCartRequestValue);
                getView().hideProgressDialogIfShowing();
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, shopCartRequestValue);
    }

    @Override
    public void shopCartDelete(ShopCartRequestValue shopCartRequestValue) {
        // A second delete sent before the first one answers cancels the first, so
        // shopCartDeleteSuccess is not called for that earlier item.
        shopCartDeleteUseCase.unSubscribe();
        shopCartDeleteUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Delete shows no loading dialog and hides none on either path.
                getView().shopCartDeleteSuccess(shopCartRequestValue);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, shopCartRequestValue);
    }

    @Override
    public void goodsCollectionsSave(ProductListRequestValue productListRequestValue) {
        collectionsSaveUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        collectionsSaveUseCase.execute(new Consumer() {
                                               @Override
                                               public void accept(Object o) throws Exception {
                                                   // On success the view shows a fixed toast, hides the
                                                   // dialog and then gets goodsCollectionsSaveSuccess,
                                                   // in that order.
                                                   getView().showToast("收藏成功");
                                                   getView().hideProgressDialogIfShowing();
                                                   getView().goodsCollectionsSaveSuccess();
                                               }
                                           },
                new ThrowableConsumer(getView().getActivityContext()) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        getView().hideProgressDialogIfShowing();
                    }
                }, productListRequestValue);
    }
}
