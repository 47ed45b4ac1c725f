/*
 * Contract for version checking: the presenter's check queries for a new version, and the view's
 * showVersionUpdateDialog receives an UpdateBean describing it.
 */
package com.jaldavex.dpawn.activity.upadte;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.UpdateBean;

public interface UpdateContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void showVersionUpdateDialog(UpdateBean updateInfo);

    }

    interface Presenter extends MvpPresenter<UpdateContract.View> {

        void check();

    }

}
