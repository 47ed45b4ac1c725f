/*
 * Pairs a view that receives BannerList entries with a presenter that loads them by page, category
 * and brand.
 */
package com.jaldavex.dpawn.activity.home.banner;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

public interface BannerContract {
    interface View extends MvpView {
        void setData(List<BannerList> list);
    }
    interface Presenter extends MvpPresenter<View> {
        void loadBanner(String page,String categoryId,String brandId);
    }
}
