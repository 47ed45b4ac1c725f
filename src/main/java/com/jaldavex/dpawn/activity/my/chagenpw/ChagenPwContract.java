/*
 * Contract between the change-password screen and its presenter. The presenter takes a filled
 * LoginRequestValue through changePw and reports back only success, through changePwSuccess, while
 * other view abilities come from the three base view interfaces.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.login.LoginRequestValue;

public interface ChagenPwContract {
    public interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void changePwSuccess();
    }

    public interface Presenter extends MvpPresenter<View> {
        void changePw(LoginRequestValue rv);

    }
}
