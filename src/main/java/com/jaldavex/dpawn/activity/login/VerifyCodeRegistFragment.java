/*
 * Drives a screen that either registers an account or resets a forgotten password, chosen by
 * isForgetPassWord, through a LoginContract presenter. When the view is created it asks for an
 * image captcha; the reply's Base64 image is shown and its session id saved. Typing 4 to 6 captcha
 * characters enables the code button, and a successful code request starts a countdown on that
 * button. Submit checks the inputs and the password pattern, then calls forgetPwd or regist. A
 * registration then queries the user center, broadcasts login success and finishes the activity,
 * while a reset returns to the login page.
 */
package com.jaldavex.dpawn.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.RxCountDown;
import com.umeng.analytics.MobclickAgent;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.results.DataResult;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册包含验证码页面
 */

public class VerifyCodeRegistFragment extends BaseFragment<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.white)     //状态栏颜色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reg;
    }

    @NonNull
    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(
                Injection.provideLoginUseCase(),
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
    }

    @OnClick(R.id.verify_img_btn)
    public void getCode() {
        // Tapping the captcha image calls this too, so each tap fetches a new captcha.
        getPresenter().getCaptcha();
    }

    @Override
    public void usernameRequestFocus() {
        requestFocus(username);
    }

    @Override
    public void verifyRequestFocus() {
        requestFocus(verifycode);
    }

    @Override
    public void registSuccess() {
        // After the analytics event the flow branches on mode: a reset goes back to the login
        // page, a registration continues with queryUserCenter.
        MobclickAgent.onEvent(getActivityContext() , "10000" , "success");
        if (isForgetPassWord) {
            //找回密码返回登录页
            ((LoginActivity) getActivity()).showLogin();
        } else {
            //注册
            getPresenter().queryUserCenter();
        }
    }

    @Override
    public void queryUserCenterSuccess() {
        LogUtils.e("发送---------------------------");
        // The broadcast goes out through the application context with the action defined on
        // LoginActivity, before this activity finishes.
        Aapplication.getContext().sendBroadcast(new Intent(LoginActivity.ACTION_KEY_LOGIN_SUCCESS));
        MobclickAgent.onEvent(getActivityContext() , "10001" , "success");
        getActivity().finish();
    }

    @Override
    public void accountCheckMobileSuccess() {
        // Passes the same four values denglu sends to regist: phone number, verification code, the
        // invitation field (used as the password) and the captcha text.
        getPresenter().regist(username.getText().toString(), verifycode.getText().toString(), invitation.getText().toString(), verifyImg.getText().toString());
    }

    @Override
    public void getCaptchaSuccess(DataResult<String> dataResult) {
        requestFocus(verifyImg);
        // The message carries the captcha image as Base64 and the data carries the session id,
        // saved under SPKey.SESSIONID; decodeByteArray returns null for bytes that are not an
        // image, which leaves the image view empty.
        byte[] bytes = Base64.decode(dataResult.getMsg(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        SPUtils.getInstance().put(SPKey.SESSIONID, dataResult.getData());
        verifyImgBtn.setImageBitmap(bitmap);
    }

    @Override
    public void getVerifyCodeImageSuccess() {
        requestFocus(verifycode);
        // doOnSubscribe stores the subscription for onDestroy and disables the button, then each
        // emitted value is shown zero-padded, so 7 shows as 07 and 12 as 12.
        RxCountDown.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                VerifyCodeRegistFragment.this.disposable = disposable;
                verifycode_btn.setEnabled(false);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                verifycode_btn.setText("已发送(" + (integer < 10 ? "0" + integer : "" + integer) + "s)");
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed here; without an error consumer RxJava would pass them to its
            // global error handler.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }, new Action() {
            // On completion the captcha field is cleared and a new captcha requested, and the
            // button text is reset while it stays disabled until the text watcher sees 4 to 6
            // captcha characters again.
            @Override
            public void run() throws Exception {
                verifyImg.setText("");
                requestFocus(verifyImg);
                getCode();
                verifycode_btn.setText("获取验证码");
                verifycode_btn.setEnabled(false);
            }
        });
    }


    /**
     * Both regist and back only switch LoginActivity back to its login page; the cast requires the
     * host activity to be a LoginActivity.
     */
    @OnClick(R.id.regist_btn)
    void regist() {
        //返回
        ((LoginActivity) getActivity()).showLogin();
    }

    @OnClick(R.id.back)
    void back() {
        //返回
        ((LoginActivity) getActivity()).showLogin();
    }

    /**
     * Opens a fixed web page in CommonWebViewActivity; onResume hides this row in forget-password
     * mode.
     */
    @OnClick(R.id.line_xieyi)
    void xieyi() {
        //协议地址
        startActivity(CommonWebViewActivity.class, "https://www.app.example/static/registration.html");
    }

    public VerifyCodeRegistFragment() {
    }

    /**
     * The mode lives only in this field, so a fragment recreated by Android through the
     * no-argument constructor starts in register mode.
     */
    @SuppressLint("ValidFragment")
    public VerifyCodeRegistFragment(boolean isForgetPassWord) {
        this.isForgetPassWord = isForgetPassWord;
    }

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.username_view)
    View username_view;
    @BindView(R.id.verify_img_btn)
    ImageView verifyImgBtn;
    @BindView(R.id.invitation)
    EditText invitation;
    @BindView(R.id.invitation_view)
    View invitation_view;
    @BindView(R.id.verifycode)
    EditText verifycode;
    @BindView(R.id.verifycode_view)
    View verifycode_view;
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.verify_img)
    EditText verifyImg;
    @BindView(R.id.verify_img_view)
    View verifyImgView;
    @BindView(R.id.regist_btn)
    LinearLayout registBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.line_xieyi)
    LinearLayout line_xieyi;


    /**
     * False selects registration, true the password reset; it decides the texts set in onResume,
     * the request sent by denglu and the follow-up in registSuccess.
     */
    boolean isForgetPassWord = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Latest countdown subscription, stored by the doOnSubscribe of both countdowns and disposed
     * in onDestroy while still running.
     */
    Disposable disposable;

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the title, submit text and agreement row follow the current
        // mode.
        if (isForgetPassWord) {
            title.setText("忘记密码");
            submit.setText("提交");
            line_xieyi.setVisibility(View.GONE);
        } else {
            title.setText("注册");
            submit.setText("注册");
            line_xieyi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Touches the view fields at once, so it needs them already set; the first captcha request
     * starts here.
     */
    public void initView() {
        initTextWatchListener();
        //获取图片验证码
        getPresenter().getCaptcha();
    }

    private void initTextWatchListener() {
        // The code button starts disabled; only the captcha text watcher below enables it.
        verifycode_btn.setEnabled(false);
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The null checks cover a focus change that arrives after unbind has cleared the
                // underline fields.
                if (username_view != null) {
                    if (hasFocus) {
                        username_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        username_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }

            }
        });
        verifyImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (verifyImgView != null) {
                    if (hasFocus) {
                        verifyImgView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        verifyImgView.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }

            }
        });
        verifycode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (verifycode_view != null) {
                    if (hasFocus) {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        verifycode_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }

            }
        });
        invitation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (invitation_view != null) {
                    if (hasFocus) {
                        invitation_view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        invitation_view.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
        verifyImg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the code button for 4 to 6 captcha characters: 3 keeps it off, 4 and 6
                // turn it on, 7 turns it off again.
                if (s.length() >= 4 && s.length() <= 6) {
                    verifycode_btn.setEnabled(true);
                } else {
                    verifycode_btn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.submit)
    void denglu() {
        MobclickAgent.onEvent(getActivityContext() , "10000");
        // checkEditText must pass for all four inputs; then the invitation field, used as the new
        // password, needs at least 6 characters and a verifyPassword match. A 5-character entry
        // gets the length toast, a 17-character one fails the pattern.
        if (checkEditText(username, verifycode, invitation, verifyImg)) {
            if (invitation.length() < 6) {
                showToast("密码不能少于6位");
            } else if (verifyPassword()) {
                if (isForgetPassWord) {
                    LoginRequestValue requestValue = new LoginRequestValue();
                    requestValue.setAccount(username.getText().toString());
                    requestValue.setMsgVerifyCode(verifycode.getText().toString());
                    requestValue.setPassword(invitation.getText().toString());
                    requestValue.setImgCode(verifyImg.getText().toString());
                    // A reset sends no old password, only an empty string.
                    requestValue.setPasswordOld("");
                    getPresenter().forgetPwd(requestValue);
                } else {
                    getPresenter().regist(username.getText().toString(), verifycode.getText().toString(), invitation.getText().toString(), verifyImg.getText().toString());
                }
            }
        }
    }


    public boolean verifyPassword() {
        String firstPwd = invitation.getText().toString();
        // The lookaheads reject all-digit and all-letter strings, and the class allows 6 to 16
        // ASCII letters or digits: abc123 passes, 123456 and abcdef fail, and abc_123 fails for
        // the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(firstPwd);
        if (!matcher.matches()) {
            showToast("密码格式为6-16位字母+数字");
            return false;
        }

        return true;
    }

    @OnClick(R.id.verifycode_btn)
    void verifycodeClick() {
        // The phone number is checked before the captcha text; the first empty one gets a toast
        // and focus, and only when both are filled is a code requested for that number.
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestFocus(username);
        } else if (StringUtils.isEmpty(verifyImg.getText().toString())) {
            showToast("请输入图形验证码");
            requestFocus(verifyImg);
        } else {
            getPresenter().getVerifyCode(username.getText().toString());
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        requestFocus(verifycode);
        // Same countdown as in getVerifyCodeImageSuccess, except that completion does not move
        // focus back to the captcha field.
        RxCountDown.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                VerifyCodeRegistFragment.this.disposable = disposable;
                verifycode_btn.setEnabled(false);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                verifycode_btn.setText("已发送(" + (integer < 10 ? "0" + integer : "" + integer) + "s)");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                verifyImg.setText("");
                getCode();
                verifycode_btn.setText("获取验证码");
                verifycode_btn.setEnabled(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks no longer touch the views once the fragment
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
