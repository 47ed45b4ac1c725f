/*
 * Declares the settings screen contract: the presenter offers logout and an update check and
 * answers through the view's logoutSuccess and showVersionUpdateDialog, with hint and helper
 * methods inherited from the base views.
 */
package com.jaldavex.dpawn.activity.my.set;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.UpdateBean;

public interface SetContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void logoutSuccess();

        void showVersionUpdateDialog(UpdateBean updateBean);
    }

    interface Presenter extends MvpPresenter<View> {
        void logout();
        void check();
    }
}
