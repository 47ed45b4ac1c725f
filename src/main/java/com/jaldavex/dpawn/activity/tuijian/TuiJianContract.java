/*
 * Declares the MVP view and presenter pair used by TuiJianFragment. Neither interface adds methods
 * beyond the inherited hint, helper and Mosby contracts.
 */
package com.jaldavex.dpawn.activity.tuijian;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface TuiJianContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

    }

    interface Presenter extends MvpPresenter<TuiJianContract.View> {
    }

}
