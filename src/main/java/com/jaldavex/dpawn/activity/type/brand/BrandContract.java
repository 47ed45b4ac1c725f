/*
 * Contract for the brand screen: the presenter's goodsBrand starts a load, and the view's
 * goodsBrandSuccess receives the resulting BrandDataWai, which carries both a hot list and a full
 * brand list.
 */
package com.jaldavex.dpawn.activity.type.brand;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.BrandDataWai;

public interface BrandContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void goodsBrandSuccess(BrandDataWai brandDataWais);
    }

    interface Presenter extends MvpPresenter<BrandContract.View> {

        void goodsBrand();
    }

}
