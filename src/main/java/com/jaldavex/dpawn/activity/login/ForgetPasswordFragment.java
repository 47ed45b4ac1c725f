/*
 * A login-screen fragment that collects a phone number, an image captcha, an SMS code and an
 * invitation code, then passes them to the presenter's regist call. Typing a string that
 * RegexUtils accepts as an exact mobile number, or tapping the captcha image, reloads the captcha
 * picture from the server. A captcha answer of 4 to 6 characters enables the SMS-code button,
 * which asks the presenter to send a code. When the presenter reports success, a 60-second
 * countdown runs on that button, and when it ends the captcha is cleared and a new picture is
 * fetched; the countdown's handle is kept in a field so onDestroy can stop it.
 */
package com.jaldavex.dpawn.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.RxCountDown;
import com.umeng.analytics.MobclickAgent;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.results.DataResult;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.net.URI;

/**
 * Acts as its own LoginContract.View, so the presenter drives it through the callbacks below;
 * several of those callbacks do nothing on this screen.
 */
public class ForgetPasswordFragment extends BaseFragment<LoginContract.View, LoginContract.Presenter> implements LoginContract.View{
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.username_view)
    View username_view;
    /**
     * Shows the captcha picture, and tapping it reloads the picture through getCode.
     */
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
    /**
     * Button that requests the SMS code. It starts disabled and also shows the countdown while a
     * code is pending.
     */
    @BindView(R.id.verifycode_btn)
    TextView verifycode_btn;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Text field for the characters read off the captcha picture. Its length decides whether the
     * SMS-code button is enabled, and its text is sent to regist as the captcha.
     */
    @BindView(R.id.verify_img)
    EditText verifyImg;
    @BindView(R.id.verify_img_view)
    View verifyImgView;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.regist_btn)
    LinearLayout registBtn;
    /**
     * Handle of the most recent countdown, set when either countdown subscribes. onDestroy
     * disposes it so ticks stop updating views after the fragment is gone.
     */
    Disposable disposable;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fog;
    }

    @NonNull
    @Override
    public LoginContract.Presenter createPresenter() {
        // Builds a new LoginPresenter from the eight use cases that Injection supplies. This
        // screen itself only calls regist and getVerifyCode on it.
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
        // Fragment.getContext returns null while the fragment is detached, so getCode and the
        // analytics calls depend on the fragment being attached.
        return getContext();
    }
    @OnClick(R.id.verify_img_btn)
    public void getCode(){
        // No captcha is fetched without a phone number: the user is prompted and the cursor is
        // moved to the number field.
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestFocus(username);
        } else {
            // Resolves ../captcha.jpg against BASE_URL. A base path of /a/b/ gives /a/captcha.jpg,
            // but /a/b without the trailing slash gives /captcha.jpg. The image is loaded without
            // cache, so each call fetches the picture again instead of showing a cached copy.
            Glide4Engine.loadImage_no_cache(getActivityContext(), verifyImgBtn, URI.create(Injection.BASE_URL).resolve("../captcha.jpg").toString());
        }
    }

    @Override
    public void loginSuccess() {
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
        // Logs analytics event 10000 with the value success, then closes the host activity.
        MobclickAgent.onEvent(getActivityContext(), "10000", "success");
        getActivity().finish();
    }

    @Override
    public void accountCheckMobileSuccess() {
        // Once the mobile check has passed, sends regist the current contents of all four input
        // fields.
        getPresenter().regist(username.getText().toString(), verifycode.getText().toString(), invitation.getText().toString(), verifyImg.getText().toString());
    }

    @Override
    public void getCaptchaSuccess(DataResult<String> dataResult) {

    }

    @Override
    public void getVerifyCodeImageSuccess() {
        requestFocus(verifycode);
        // doOnSubscribe stores the handle and disables the button before the first tick arrives,
        // so the button cannot be tapped again during the 60 seconds.
        RxCountDown.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable s) throws Exception {
                disposable = s;
                verifycode_btn.setEnabled(false);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer seconds) throws Exception {
                // Pads single digits to two places: 7 shows as 已发送(07s) and 42 as 已发送(42s).
                verifycode_btn.setText("已发送(" + (seconds < 10 ? ("0" + seconds) : (+seconds + "")) + "s)");
            }
        }, new Consumer<Throwable>() {
            // Countdown errors are ignored, and the button keeps whatever text and state the last
            // tick left.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // On completion the old captcha answer is cleared, its field is focused and a new
                // picture is fetched, and then the label is restored. The button stays disabled
                // until a 4 to 6 character answer is typed again, because only the verifyImg
                // watcher enables it.
                verifyImg.setText("");
                requestFocus(verifyImg);
                getCode();
                verifycode_btn.setText("获取验证码");
                verifycode_btn.setEnabled(false);
            }
        });
    }

    @Override
    public void queryUserCenterSuccess() {

    }

    @Override
    public void requestFocus(EditText editText) {
        // Makes the field focusable, including in touch mode, before asking for focus, since
        // View.requestFocus does nothing for a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void initView(){
        initTextWatchListener();
    }

    private void initTextWatchListener() {
        // The SMS-code button starts disabled, and only the captcha watcher below enables it.
        verifycode_btn.setEnabled(false);
        username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each field follows the same pattern: the focused field's underline turns
                // colorPrimary and turns back to line_gray when focus leaves. The null check skips
                // recolouring once unbind has cleared the underline view.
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
        username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves a complete mobile number fetches a new captcha picture, so
                // the picture appears without a tap.
                if (RegexUtils.isMobileExact(s.toString())) {
                    getCode();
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
                // Enables the SMS button only for answers of 4 to 6 characters: 3 disables it, 4
                // or 6 enables it, and 7 disables it again. Clearing the field on countdown
                // completion also lands here and disables it.
                if (s.length() >= 4 && s.length() <= 6) {
                    verifycode_btn.setEnabled(true);
                } else {
                    verifycode_btn.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.verifycode_btn)
    void verifycodeClick() {
        // Checks the number first and then the captcha text, prompting for the first one that is
        // empty. The SMS request goes out only when both are present, and the captcha text itself
        // is not passed to getVerifyCode.
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestFocus(username);
        } else if(StringUtils.isEmpty(verifyImg.getText().toString())){
            showToast("请输入图形验证码");
            requestFocus(verifyImg);
        }else{
            getPresenter().getVerifyCode(username.getText().toString());
        }
    }

    @OnClick(R.id.submit)
    void denglu() {
        // The analytics event fires on every tap, before any validation.
        MobclickAgent.onEvent(getActivityContext(), "10000");
        if (StringUtils.isEmpty(username.getText().toString())) {
            showToast("请输入手机号码");
            requestFocus(username);
        } else {
            // Only the phone number is checked here; an empty SMS code, invitation code or captcha
            // answer reaches regist as an empty string.
            getPresenter().regist(username.getText().toString(), verifycode.getText().toString(), invitation.getText().toString(), verifyImg.getText().toString());
        }
    }

    /**
     * This handler and back both return to the login fragment. The cast requires the host activity
     * to be a LoginActivity.
     */
    @OnClick(R.id.regist_btn)
    void regist() {
        ((LoginActivity) getActivity()).showLogin();
    }
    @OnClick(R.id.back)
    void back(){
        ((LoginActivity)getActivity()).showLogin();
    }

    @OnClick(R.id.xieyi)
    void xieyi() {
        // Opens the agreement page bundled in the app's assets inside CommonWebViewActivity.
        startActivity(CommonWebViewActivity.class, "file:///android_asset/agreement.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the last stored countdown handle, and only while it is still running.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        requestFocus(verifycode);
        // Runs the same countdown as getVerifyCodeImageSuccess, except that on completion focus is
        // not moved to the captcha field.
        RxCountDown.countdown(60).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable s) throws Exception {
                disposable = s;
                verifycode_btn.setEnabled(false);
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer seconds) throws Exception {
                verifycode_btn.setText("已发送(" + (seconds < 10 ? ("0" + seconds) : (+seconds + "")) + "s)");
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
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)  //修改 flyme OS 状态栏字体颜色
                .statusBarDarkFont(true,0.2f)
                .init();
    }
}
