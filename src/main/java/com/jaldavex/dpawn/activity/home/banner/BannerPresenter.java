/*
 * Loads banner entries through BannerUseCase and hands the list to the view's setData. Errors go
 * to a ThrowableConsumer built with no context, and their message is also logged.
 */
package com.jaldavex.dpawn.activity.home.banner;

import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BannerPresenter extends MvpNullObjectBasePresenter<BannerContract.View> implements BannerContract.Presenter {
    private BannerUseCase useCase;

    public BannerPresenter(BannerUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void detachView() {
        // The pending request is stopped before super.detachView, so no result is delivered during
        // detach.
        useCase.unSubscribe();
        super.detachView();
    }
    @Override
    public void loadBanner(String page,String categoryId,String brandId) {
        // Cancelling first means only the most recent loadBanner call can deliver data to the
        // view.
        useCase.unSubscribe();
        BannerRequestValue rv= new BannerRequestValue();
        rv.setPage(page);
        rv.setCategoryId(categoryId);
        rv.setBrandId(brandId);
        useCase.execute(new Consumer<List<BannerList>>() {
            @Override
            public void accept(List<BannerList> list) throws Exception {
                getView().setData(list);
            }
        }, new ThrowableConsumer(null) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                LogUtils.e(throwable.getMessage());
            }
        }, rv);
    }
}
