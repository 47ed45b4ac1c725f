/*
 * Contract between the feedback screen and its presenter. The presenter takes the type code, the
 * description and the comma-joined images, and calls userFbProSuccess back once the request
 * succeeds.
 */
package com.jaldavex.dpawn.activity.my.feedback;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FeedBackContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void userFbProSuccess();
    }

    interface Presenter extends MvpPresenter<FeedBackContract.View> {
        void userFbPro(String proType, String proDepict, String proPicture);
    }
}
