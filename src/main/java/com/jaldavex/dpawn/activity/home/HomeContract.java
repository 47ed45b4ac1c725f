/*
 * Pairs the home screen's view and presenter: each presenter request has a matching view callback
 * that receives the loaded list (hot goods, categories, first-page brands, notices). The view also
 * takes the hint and helper view contracts, and the presenter is typed to this View.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.HomeProduct;

import java.util.List;

public interface HomeContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void getHotGoodsSuccess(List<GoodsCateGory> datas);

        void goodsCateGorySuccess(List<CateGory> datas);

        void getFirstPageBrandSuccess(List<HomeProduct> datas);

        void queryNoticeSuccess(List<BannerList> datas);
    }

    interface Presenter extends MvpPresenter<HomeContract.View> {

        void getHotGoods(String hot);

        void goodsCateGory(String hot);

        void getFirstPageBrand();

        /**
         * HomeFragment passes "index" as the page for its notice request.
         */
        void queryNotice(String page);
    }

}
