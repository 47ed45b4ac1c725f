/*
 * Drives the home screen by running one use case per request and handing each result list to the
 * matching success method on the view. Each request method first unsubscribes its own use case and
 * then starts it again. Failures go to a ThrowableConsumer built from the view's activity context.
 * The five use cases come in through the constructor and are shared by the request methods and
 * detachView, which releases all of them.
 */
package com.jaldavex.dpawn.activity.home;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.HomeProduct;

import io.reactivex.functions.Consumer;

import java.util.List;

public class HomePresenter extends MvpNullObjectBasePresenter<HomeContract.View> implements HomeContract.Presenter {
    HomeUseCase useCase;
    HotGoodsUseCase hotGoodsUseCase;
    GoodsCateGoryUseCase goodsCateGoryUseCase;
    FirstPageBrandUseCase firstPageBrandUseCase;
    HomeNoticeUseCase homeNoticeUseCase;
    public HomePresenter(HomeUseCase useCase, HotGoodsUseCase hotGoodsUseCase,
                         GoodsCateGoryUseCase goodsCateGoryUseCase,FirstPageBrandUseCase firstPageBrandUseCase,
                         HomeNoticeUseCase homeNoticeUseCase) {
        this.useCase = useCase;
        this.hotGoodsUseCase=hotGoodsUseCase;
        this.goodsCateGoryUseCase=goodsCateGoryUseCase;
        this.firstPageBrandUseCase=firstPageBrandUseCase;
        this.homeNoticeUseCase=homeNoticeUseCase;
    }

    @Override
    public void detachView() {
        // All five use cases are released here, so no answer keeps the screen after it has gone.
        super.detachView();
        useCase.unSubscribe();
        hotGoodsUseCase.unSubscribe();
        goodsCateGoryUseCase.unSubscribe();
        firstPageBrandUseCase.unSubscribe();
        homeNoticeUseCase.unSubscribe();
    }
    @Override
    public void getHotGoods(String hot) {
        // Unsubscribing before execute drops an earlier hot-goods request still in flight, so
        // repeated calls deliver only the newest list to the view.
        hotGoodsUseCase.unSubscribe();
        // A null request value is passed, and HotGoodsUseCase builds its stream without reading
        // the request value.
        hotGoodsUseCase.execute(new Consumer<List<GoodsCateGory>>() {
            @Override
            public void accept(List<GoodsCateGory> o) throws Exception {
                // getView() comes from the Mosby null-object base presenter, so a result that
                // arrives after detach goes to a no-op view instead of failing on null.
                getView().getHotGoodsSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, null);
    }

    @Override
    public void goodsCateGory(String hot) {
        // Same cancel-then-restart order as getHotGoods, so only the latest category request
        // reaches goodsCateGorySuccess.
        goodsCateGoryUseCase.unSubscribe();
        goodsCateGoryUseCase.execute(new Consumer<List<CateGory>>() {
               @Override
               public void accept(List<CateGory> o) throws Exception {
                   getView().goodsCateGorySuccess(o);
               }
           }, new ThrowableConsumer(getView().getActivityContext()) {
               @Override
               public void accept(Throwable throwable) throws Exception {
                   super.accept(throwable);
               }
           }, null
        );
    }

    @Override
    public void getFirstPageBrand() {
        // Takes no arguments, so the use case is started with a null request value and the view
        // receives whatever list it emits.
        firstPageBrandUseCase.unSubscribe();
        firstPageBrandUseCase.execute(new Consumer<List<HomeProduct>>() {
            @Override
            public void accept(List<HomeProduct> obj) throws Exception {
                getView().getFirstPageBrandSuccess(obj);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, null);
    }

    @Override
    public void queryNotice(String page) {
        homeNoticeUseCase.unSubscribe();
        // Page is the only field set on the request value, and it is the only input this presenter
        // gives homeNoticeUseCase.
        HomeRequestValue rv= new HomeRequestValue();
        rv.setPage(page);
        homeNoticeUseCase.execute(new Consumer<List<BannerList>>() {
            @Override
            public void accept(List<BannerList> o) throws Exception {
                getView().queryNoticeSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()) {
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        }, rv);
    }
}
