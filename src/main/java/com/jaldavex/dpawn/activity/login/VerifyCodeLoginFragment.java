/*
 * Login screen that signs in with a phone number and a verification code. It builds a
 * LoginPresenter from Injection-provided use cases, sends the submit tap to login, and answers the
 * presenter's callbacks. A successful login leads to loginSuccess, which asks the presenter for
 * the user centre. When that succeeds, it broadcasts a login-success intent, records an analytics
 * event and closes the activity. Registration and forgotten password are handed to the hosting
 * LoginActivity. When a code is reported sent, a 60-second countdown disables the code button, and
 * onDestroy disposes it.
 */
package com.jaldavex.dpawn.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.RxCountDown;
import com.umeng.analytics.MobclickAgent;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class VerifyCodeLoginFragment extends BaseFragment<LoginContract.View,LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.username_view)
    View username_view;
    /**
     * The code field is bound to the member named password, so login sends the typed code as the
     * password.
     */
    @BindView(R.id.verifycode)
    EditText password;
    @BindView(R.id.verifycode_view)
    View password_view;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;

    /**
     * Set in the countdown's doOnSubscribe; it is null until a countdown starts.
     */
    Disposable disposable;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;



    @Override protected int getLayoutResId() {
        return R.layout.fragment_verifycode_login;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar so it sits below the status bar, which is white with
        // dark icons.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    /**
     * Each presenter gets fresh use cases from Injection; the presenter unsubscribes them all when
     * the view detaches.
     */
    @NonNull @Override public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(Injection.provideLoginUseCase(),
                Injection.provideSmsUseCase(),
        Injection.provideRegistUseCase(),
                Injection.provideAccountCheckMobileUseCase(),
                Injection.provideGetVerifyImageUseCase(),
                Injection.provideSmsVerifyImageUseCase(),
                Injection.provideForgetPwdUseCase(),
                Injection.provideQueryUserUseCase());
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }


    @Override
    public void loginSuccess() {
        // This is the second step of signing in; the screen closes only after the user query
        // succeeds.
        getPresenter().queryUserCenter();
    }

    @Override
    public void usernameRequestFocus() {

        requestFocus(username);

    }

    @Override
    public void verifyRequestFocus() {

        requestFocus(password);
    }


    /**
     * These callbacks are empty; this fragment only calls login and queryUserCenter on the
     * presenter.
     */
    @Override public void registSuccess() {
    }

    @Override public void accountCheckMobileSuccess() {

    }

    @Override
    public void getCaptchaSuccess(DataResult<String> dataResult) {

    }

    @Override
    public void getVerifyCodeImageSuccess() {

    }

    @Override
    public void queryUserCenterSuccess() {
        // Broadcast through the application context before finishing, then the analytics success
        // event is recorded.
        Aapplication.getContext().sendBroadcast(new Intent(LoginActivity.ACTION_KEY_LOGIN_SUCCESS));
        MobclickAgent.onEvent(getActivityContext(),"10001","success");
        getActivity().finish();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus listeners are attached here, once the view exists.
        initView();
    }

    public void initView() {

        initTextWatchListener();

    }

    private void initTextWatchListener() {
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Guards against the underline view being gone when focus changes late.
                if (username_view != null) {
                    if (hasFocus) {
                        // The underline turns the primary colour while its field has focus and
                        // gray when it loses it.
                        username_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        username_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }

            }
        });
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (password_view != null) {
                    if (hasFocus) {
                        password_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        password_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }

            }
        });
    }


    @OnClick(R.id.submit) void denglu() {
        // Records an analytics event on every tap, before any input check.
        MobclickAgent.onEvent(getActivityContext(),"10001");
        // Both texts are sent as typed; the presenter does not validate them for login.
        getPresenter().login(username.getText().toString(),password.getText().toString());
    }

    @OnClick(R.id.regist) void regist() {
        ((LoginActivity) getActivity()).showRegist();
    }

    @OnClick(R.id.wjmm_btn) void forgetPassword() {
        ((LoginActivity) getActivity()).showForget();
    }

    @OnClick(R.id.back) void back() {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks do not touch views after destruction.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @OnClick(R.id.verifycode_btn) void verifycodeClick() {
    }


    @Override
    public void getVerifyCodeSuccess(){
        requestFocus(password);
        // Focus moves to the code field, then RxCountDown counts down from 60. The button is
        // disabled as soon as the subscription starts.
        RxCountDown.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override public void accept(Disposable disposable) throws Exception {
                VerifyCodeLoginFragment.this.disposable=disposable;
                verifycode_btn.setEnabled(false);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override public void accept(Integer integer) throws Exception {
                // Single digits are zero-padded, so a tick of 7 shows "已发送(07s)" and 15 shows
                // "已发送(15s)".
                verifycode_btn.setText("已发送(" + (integer < 10 ? "0" + integer : integer + "")+"s)");
            }
        }, new Consumer<Throwable>() {
            // Countdown errors are ignored, which leaves the button disabled.
            @Override public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            // When the countdown completes, the original label is restored and the button is
            // enabled again.
            @Override public void run() throws Exception {
                verifycode_btn.setText("获取验证码");
                verifycode_btn.setEnabled(true);
            }
        });
    }

}
