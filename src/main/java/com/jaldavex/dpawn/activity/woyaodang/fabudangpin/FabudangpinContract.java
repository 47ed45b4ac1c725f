/*
 * Pairs the publishing screen's view and presenter: the presenter takes a FabudangpinRequestValue
 * through yypawnauditSave, and the view gets the resulting ticket URL back.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface FabudangpinContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        /**
         * FabudangpinPresenter calls this only after a successful save, passing the string the
         * server returned as data.
         */
        void yypawnauditSaveSuccess(String ticketUrl);
    }

    interface Presenter extends MvpPresenter<View> {
        void yypawnauditSave(FabudangpinRequestValue rv);
    }
}
