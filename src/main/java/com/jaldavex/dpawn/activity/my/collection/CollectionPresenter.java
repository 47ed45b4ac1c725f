/*
 * Runs the saved-collection screen: it loads the collection list through one use case and deletes
 * entries through another, and passes each result back to the view. Each request cancels any
 * earlier request of the same kind, shows a progress dialog, and hides it again on success and on
 * failure. The Mosby null-object base presenter supplies the view, so calls to getView() made
 * after detach go to a no-op view.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CollectionPresenter extends MvpNullObjectBasePresenter<CollectionContract.View> implements CollectionContract.Presenter {

    /**
     * Loads the list; its request value is ignored, so the list call passes null.
     */
    private CollectionUseCase useCase;
    /**
     * Runs deletions, and gets the full CollectionRequestValue so the success path can read the
     * deleted id back from it.
     */
    private CollectionDeleteUseCase collectionDeleteUseCase;

    public CollectionPresenter(CollectionUseCase useCase, CollectionDeleteUseCase collectionDeleteUseCase) {
        this.useCase = useCase;
        this.collectionDeleteUseCase = collectionDeleteUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels a list or delete request still in flight so its callbacks do not run after the
        // view has gone.
        useCase.unSubscribe();
        collectionDeleteUseCase.unSubscribe();
    }

    @Override
    public void goodsCollectionsSave(ProductListRequestValue rv) {

    }

    @Override
    public void goodsCollectionsList() {
        // Drops any list load still running, so only the newest response reaches the view and
        // repeated refreshes don't stack callbacks.
        useCase.unSubscribe();
        getView().showProgressDialog();
        // The arguments are the success consumer, the error consumer and the request value; null
        // is fine here because CollectionUseCase never reads its parameter.
        useCase.execute(new Consumer<List<ShoppingCartBean>>() {
                            @Override
                            public void accept(List<ShoppingCartBean> o) throws Exception {
                                // The refresh indicator and the progress dialog are both closed
                                // before the list is handed over, so neither stays up however the
                                // load was started.
                                getView().endRefresh();
                                getView().hideProgressDialogIfShowing();
                                getView().goodsCollectionsListSuccess(o);
                            }
                        }, new ThrowableConsumer(getView().getActivityContext()) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base ThrowableConsumer, built with the activity context, reports the
                        // error first; then the same UI states are cleared so the screen is not
                        // left waiting.
                        super.accept(throwable);
                        getView().endRefresh();
                        getView().hideProgressDialogIfShowing();
                    }
                },
                null);
    }

    @Override
    public void goodsCollectionsDelete(CollectionRequestValue rv) {
        collectionDeleteUseCase.unSubscribe();
        getView().showProgressDialog();
        collectionDeleteUseCase.execute(new Consumer() {
                                            @Override
                                            public void accept(Object o) throws Exception {
                                                getView().hideProgressDialogIfShowing();
                                                // Only the first id is reported back, parsed as an
                                                // int; for example, ids {"42"} tells the view that
                                                // item 42 was removed.
                                                getView().goodsCollectionsDeleteSuccess(Integer.parseInt(rv.getIds()[0]));
                                            }
                                        }, new ThrowableConsumer(getView().getActivityContext()) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        getView().hideProgressDialogIfShowing();
                        // After the base error handling, a toast tells the user the deletion did
                        // not succeed.
                        getView().showToast("删除失败");
                    }
                },
                rv);
    }
}
