/*
 * MVP contract for the shoucang feature. The presenter takes a content id and type and issues
 * requests, and it answers through the view's shoucangSuccess, shoucangFail and isShoucang
 * callbacks.
 */
package com.jaldavex.dpawn.web;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ShoucangContract {

    interface View extends MvpView, ActivityHintView, ActivityHelperView {
        void shoucangSuccess(boolean result);

        void shoucangFail();

        void isShoucang(boolean result);
    }

    interface Presenter extends MvpPresenter<View> {
        void shoucang(String id, String type);

        void isShoucang(String id, String type, String needLogin);

    }
}
