/*
 * Drives the login screen's network calls. Each public method first unsubscribes its own use case,
 * then builds a request value where one is needed and shows a progress dialog on the view for most
 * calls. It then starts the use case with one consumer for the result and a ThrowableConsumer for
 * errors. Results go back to the view as toasts or callbacks, and the view may chain further
 * calls, as loginSuccess does by calling queryUserCenter. The eight use cases are supplied at
 * construction and are all unsubscribed in detachView. Because the base is Mosby's null-object
 * presenter, getView() gives a no-op view when none is attached.
 */
package com.jaldavex.dpawn.activity.login;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.ThrowableConsumer;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends MvpNullObjectBasePresenter<LoginContract.View> implements LoginContract.Presenter{

    /**
     * Each use case instance is reused by every call of its method, which is why each method
     * unsubscribes it before executing again.
     */
    LoginUseCase useCase;
    SmsUseCase smsUseCase;
    RegistUseCase registUseCase;
    AccountCheckMobileUseCase accountCheckMobileUseCase;

    GetVerifyImageUseCase getVerifyImageUseCase;
    SmsVerifyImageUseCase smsVerifyImageUseCase;
    ForgetPwdUseCase forgetPwdUseCase;
    QueryUserUseCase queryUserUseCase;

    /**
     * Stores the use cases as given. detachView unsubscribes every one without a null check, so
     * none may be null.
     */
    public LoginPresenter(LoginUseCase useCase, SmsUseCase smsUseCase, RegistUseCase registUseCase, AccountCheckMobileUseCase accountCheckMobileUseCase,
                          GetVerifyImageUseCase getVerifyImageUseCase, SmsVerifyImageUseCase smsVerifyImageUseCase, ForgetPwdUseCase forgetPwdUseCase, QueryUserUseCase queryUserUseCase){
        this.useCase=useCase;
        this.smsUseCase=smsUseCase;
        this.registUseCase=registUseCase;
        this.accountCheckMobileUseCase = accountCheckMobileUseCase;
        this.getVerifyImageUseCase= getVerifyImageUseCase;
        this.smsVerifyImageUseCase=smsVerifyImageUseCase;
        this.forgetPwdUseCase=forgetPwdUseCase;
        this.queryUserUseCase=queryUserUseCase;
    }

    @Override
    public void detachView() {
        // The view is detached first, then each use case is unsubscribed so pending results stop
        // arriving.
        super.detachView();
        useCase.unSubscribe();
        smsUseCase.unSubscribe();
        registUseCase.unSubscribe();
        accountCheckMobileUseCase.unSubscribe();
        getVerifyImageUseCase.unSubscribe();
        smsVerifyImageUseCase.unSubscribe();
        forgetPwdUseCase.unSubscribe();
        queryUserUseCase.unSubscribe();
    }

    @Override
    public void login(final String username, final String password){
        // Cancels a login still in flight, so a double tap produces only one result.
        useCase.unSubscribe();
        // Unlike regist, there is no checkInput here; username and password go to the use case
        // exactly as typed.
        LoginRequestValue requestValue =new LoginRequestValue();

        requestValue.setAccount(username);
        requestValue.setPassword(password);
        // The dialog is shown before execute, and both the success and error consumers hide it.
        getView().showProgressDialog(R.string.logining);

        useCase.execute(new Consumer<DataResult>() {
            @Override public void accept(DataResult o) {
                getView().hideProgressDialogIfShowing();
                // A result can arrive normally yet still be a failure; in that case the server's
                // message from getMsg is shown instead.
                if(o.isSuccess()){
                    getView().showToast(R.string.login_success);
                    // On the fragment this starts queryUserCenter, so the screen closes only after
                    // the user query succeeds.
                    getView().loginSuccess();
                }else{
                    getView().showToast(o.getMsg());
                }
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Hides the dialog before the ThrowableConsumer's own error handling runs.
                getView().hideProgressDialogIfShowing();
                super.accept(throwable);
            }
        },requestValue);


}



    /**
     * The invitation code is stored in the password field and the picture code in imgCode of the
     * same request value.
     */
    @Override public void regist(final String phoneNumber, final String verifyCode, final String invitationCode, String verifyImg ) {
        registUseCase.unSubscribe();
        LoginRequestValue requestValue = new LoginRequestValue();

        requestValue.setAccount(phoneNumber);
        requestValue.setMsgVerifyCode(verifyCode);
        requestValue.setPassword(invitationCode);
        requestValue.setImgCode(verifyImg);
        // checkInput records the first failing rule, and the switch moves focus to the matching
        // field. For example, account "123" fails the mobile regex, giving error_phone_fail and
        // usernameRequestFocus.
        if (!requestValue.checkInput()) {
            switch (requestValue.getErrorStringRes()) {
                case R.string.error_phone_empty:
                case R.string.error_phone_fail:
                    getView().usernameRequestFocus();
                    break;
                case R.string.error_verify_empty:
                case R.string.error_verify_fail:
                    getView().verifyRequestFocus();
                    break;
                default :
                    break;
            }
            // A toast is shown for every failure, including ids that reach the default branch.
            getView().showToast(requestValue.getErrorStringRes());

        }else {
            getView().showProgressDialog(R.string.reging);
            registUseCase.execute(new Consumer<DataResult>() {
                @Override
                public void accept(DataResult o) {
                    getView().hideProgressDialogIfShowing();

                    if(o.isSuccess()){

                        // On success a fixed message is shown, not the server's one.
                        getView().showToast("注册成功");
                        getView().registSuccess();
                    }else{
                        getView().showToast(o.getMsg());
                    }

                }
            }, new ThrowableConsumer(getView().getActivityContext()){
                @Override
                public void accept(Throwable throwable) throws Exception {
                    getView().hideProgressDialogIfShowing();
                    super.accept(throwable);
                }
            },requestValue);
        }

    }
    @Override public void getVerifyCode(String phoneNumber) {

        smsUseCase.unSubscribe();

        SmsRequestValue rv = new SmsRequestValue();
        rv.setUsername(phoneNumber);
        // Only the phone number is validated. On failure a long toast is shown and the method
        // returns before any dialog appears, so there is nothing to hide.
        if (!rv.checkInput()) {
            getView().showLongToast(rv.getErrorMessageRes());
            return;
        }

        getView().showProgressDialog("正在获取验证码。。。");
        // The emitted value is ignored; any emission counts as success.
        smsUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().getVerifyCodeSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Here the base error handling runs before the dialog is hidden, the reverse of
                // login. The dialog ends hidden either way.
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        },rv);

    }

    /**
     * Uses the caller's ready-made request with no checkInput and no progress dialog shown first.
     * On success it reuses registSuccess, so the view treats recovery like a finished
     * registration.
     */
    @Override
    public void forgetPwd(LoginRequestValue rv) {

        forgetPwdUseCase.unSubscribe();

        forgetPwdUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().showToast("找回成功");
                getView().registSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        },rv);
    }

    /**
     * Sends the phone number together with the picture code, with no local validation.
     */
    @Override
    public void getVerifyCodeImage(String phone, String imgCode) {

        smsVerifyImageUseCase.unSubscribe();
        SmsRequestValue rv = new SmsRequestValue();
        rv.setUsername(phone);
        rv.setPicCode(imgCode);
        getView().showProgressDialog("正在获取验证码。。。");

        smsVerifyImageUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().hideProgressDialogIfShowing();
                getView().getVerifyCodeImageSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                getView().hideProgressDialogIfShowing();
            }
        },rv);

    }

    @Override
    public void accountCheckMobile(final String mobile) {
        accountCheckMobileUseCase.unSubscribe();
        // Only the account is set, and the success callback receives no data from the result.
        final LoginRequestValue requestValue =new LoginRequestValue();

        requestValue.setAccount(mobile);
        getView().showProgressDialog(R.string.loading);

        accountCheckMobileUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) {
                getView().hideProgressDialogIfShowing();
                getView().accountCheckMobileSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().hideProgressDialogIfShowing();
                super.accept(throwable);
            }
        },requestValue);


    }
    /**
     * Passes null as the request value, so its use case must not read one. The DataResult<String>
     * is handed to the view unchanged.
     */
    @Override
    public void getCaptcha() {
        getVerifyImageUseCase.unSubscribe();
        getView().showProgressDialog(R.string.loading);

        getVerifyImageUseCase.execute(new Consumer<DataResult<String>>() {
            @Override
            public void accept(DataResult<String> o) {
                getView().hideProgressDialogIfShowing();
                getView().getCaptchaSuccess(o);
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().hideProgressDialogIfShowing();
                super.accept(throwable);
            }
        },null);

    }




    /**
     * No progress dialog is shown. On error only the default ThrowableConsumer handling runs, so
     * the view's queryUserCenterSuccess is not called and the screen stays open.
     */
    @Override
    public void queryUserCenter() {
        queryUserUseCase.unSubscribe();

        queryUserUseCase.execute(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                getView().queryUserCenterSuccess();
            }
        }, new ThrowableConsumer(getView().getActivityContext()){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
            }
        },null);
    }
}
