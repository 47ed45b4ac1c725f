/*
 * Defines the presenter and view pair for the login screens. The presenter takes the requests:
 * login, register, mobile check, captcha, SMS code, captcha-checked SMS code, user query and
 * password reset. The view receives the matching success callbacks and requests to move focus to a
 * field.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.results.DataResult;

public interface LoginContract {
    interface Presenter extends MvpPresenter<View> {
        void login(String username, String password);
        /**
         * ForgetPasswordFragment passes the phone number, SMS code, invitation code and captcha
         * answer, in that order.
         */
        void regist(String name, String verifyCode, String inviteCode,String captcha);
        void accountCheckMobile(String mobile);
        void getCaptcha();
        void getVerifyCode(String mobile);
        void getVerifyCodeImage(String mobile,String captcha);
        void queryUserCenter();
        void forgetPwd(LoginRequestValue loginRequestValue);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView{
        void loginSuccess();
        void usernameRequestFocus();
        void verifyRequestFocus();
        void registSuccess();
        /**
         * ForgetPasswordFragment responds to this by calling regist with its four field values.
         */
        void accountCheckMobileSuccess();
        void getCaptchaSuccess(DataResult<String> dataResult);
        void getVerifyCodeImageSuccess();
        void getVerifyCodeSuccess();
        void queryUserCenterSuccess();
    }
}
