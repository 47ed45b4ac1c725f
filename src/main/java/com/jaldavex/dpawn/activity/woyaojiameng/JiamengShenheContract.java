/*
 * Defines the two roles of the join/referral form: the presenter's saveShop submits a request, and
 * the view's saveShopSuccess receives the success callback, with progress and context helpers
 * inherited.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface JiamengShenheContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void saveShopSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        void saveShop(JiamengShenheRequestValue requestValue);
    }

}
