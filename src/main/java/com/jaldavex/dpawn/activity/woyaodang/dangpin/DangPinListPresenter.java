/*
 * Runs list loads and deletes for DangPinListContract.View through two use cases and reports back
 * to the view. Each request shows a progress dialog, executes its use case with a success consumer
 * and an error consumer, and hides the dialog in both. List loads also end the refresh indicators.
 * Because the base is MvpNullObjectBasePresenter, getView() returns a no-op view after detach, so
 * late callbacks do not reach a destroyed activity.
 */
package com.jaldavex.dpawn.activity.woyaodang.dangpin;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.DeleteDangpinSimpleUseCase;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleRequestValue;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPin;

import io.reactivex.functions.Consumer;

public class DangPinListPresenter extends MvpNullObjectBasePresenter<DangPinListContract.View> implements DangPinListContract.Presenter {
    private DangPinListUseCase useCase;
    private DeleteDangpinSimpleUseCase deleteDangpinSimpleUseCase;

    public DangPinListPresenter(DangPinListUseCase useCase, DeleteDangpinSimpleUseCase deleteDangpinSimpleUseCase) {
        this.useCase = useCase;
        this.deleteDangpinSimpleUseCase = deleteDangpinSimpleUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Ends any running list request when the view goes away.
        useCase.unSubscribe();
    }


    @Override
    public void goodsSearchGoodslist(WoyaodangRequestValue rv) {
        // The same unSubscribe that detachView uses is called before every new list request.
        useCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer<CommonListModel<DangPin>>() {
            @Override
            public void accept(CommonListModel<DangPin> o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
                getView().goodsSearchGoodslistSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // super.accept lets ThrowableConsumer handle the error with the activity context.
                // endRefresh is still needed, or the pull-down or load-more indicator keeps
                // spinning.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
                getView().endRefresh();
            }
        }, rv);

    }

    @Override
    public void goodsDelete(EditDangpinSimpleRequestValue rv) {
        deleteDangpinSimpleUseCase.unSubscribe();
        // Unlike list loads, delete shows the dialog without a message and never calls endRefresh.
        // The reload that follows a successful delete ends the indicators.
        getView().showProgressDialog();
            deleteDangpinSimpleUseCase.execute(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    getView().hideProgressDialogIfShowing();
                    getView().goodsDeleteSuccess();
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
