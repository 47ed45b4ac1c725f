package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.product.info.SimpleUseCase;
import com.jaldavex.dpawn.data.bean.DangDan;

import io.reactivex.functions.Consumer;

/**
 * Fetches one order's detail through the use case and passes the result to the view. A progress
 * dialog shows while waiting and is hidden on success or on error.
 */
public class DangpinxiangqingPresenter extends MvpNullObjectBasePresenter<DangpinxiangqingContract.View> implements DangpinxiangqingContract.Presenter {
    private DangpinxiangqingUseCase useCase;

    public DangpinxiangqingPresenter(DangpinxiangqingUseCase useCase, SimpleUseCase getGoodsInfoUseCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Any pending request is cancelled once the view detaches.
        useCase.unSubscribe();
    }

    @Override
    public void goodsMineGoodsDetail(String pawnOrderId) {
        // Cancels any earlier request first, so only the latest reply reaches the view.
        useCase.unSubscribe();
        final DangpinxiangqingRequestValue rv = new DangpinxiangqingRequestValue();
        rv.setPawnOrderId(pawnOrderId);
        getView().showProgressDialog(R.string.loading);
        useCase.execute(new Consumer<DangDan>() {
            @Override
            public void accept(DangDan o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().goodsMineGoodsDetailSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The base consumer handles the error first, and the dialog is hidden after it.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        }, rv);
    }
}
