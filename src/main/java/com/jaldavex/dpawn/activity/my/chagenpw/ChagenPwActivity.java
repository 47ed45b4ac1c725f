/*
 * Change-password screen. It reads the old password, a new password and its repeat, checks them
 * locally, and only then hands a request to the presenter made in createPresenter. The checks run
 * in a fixed order inside submit, and each failure shows a toast and stops the flow. The account
 * sent is the mobile number held in the static Aapplication.userModel. When the presenter reports
 * success through changePwSuccess, the screen closes.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.login.LoginRequestValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChagenPwActivity extends BaseActivity<ChagenPwContract.View, ChagenPwContract.Presenter> implements ChagenPwContract.View {
    @BindView(R.id.password_old)
    EditText passwordOld;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password_submit)
    EditText passwordSubmit;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chagen_pw;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives the white status bar dark icons and ties the bar to the toolbar view found in the
        // layout.
        mImmersionBar.titleBar(findViewById(R.id.toolbar))
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow closes the screen without sending anything.
        ToolbarManager.with(this)
                .title("修改密码")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @OnClick(R.id.submit)
    void submit() {

        // Nothing happens unless checkEditText accepts all three fields. The length test then
        // covers all three, so an old password of five characters such as "abc12" stops here with
        // the short-password toast.
        if (checkEditText(password, passwordOld, passwordSubmit)) {
            if (password.getText().toString().length() < 6 || passwordOld.getText().toString().length() < 6 || passwordSubmit.getText().toString().length() < 6)

            {
                showToast("密码不能少于6位");
            } else if (verifyPassword(password) && verifyPassword(passwordSubmit)) {
                // Matching is checked only after both fields pass the format rule, so a mismatch
                // toast never appears alongside a format toast.
                if (!password.getText().toString().equals(passwordSubmit.getText().toString())) {
                    showToast("新密码不一致");
                } else {
                    // The request reuses the login request type and carries the account, the new
                    // password and the old password.
                    LoginRequestValue rv = new LoginRequestValue();
                    rv.setAccount(Aapplication.userModel.getMobile());
                    rv.setPassword(password.getText().toString());
                    rv.setPasswordOld(passwordOld.getText().toString());
                    getPresenter().changePw(rv);
                }
            }
        }

    }

    /**
     * Returns true when the whole text is 6 to 16 ASCII letters or digits with at least one of
     * each. On failure it shows the format toast itself. Examples: "abc123" passes, "123456" fails
     * the first lookahead, "abcdef" fails the second, and "abc_12" fails the character class. A
     * 17-character mix passes the length check in submit but fails here.
     */
    public boolean verifyPassword(EditText editText) {
        boolean flag = true;
        String firstPwd = editText.getText().toString();

        // 匹配规则:6-16位，只能是英文与数字，且必须同时包含字母和数字
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(firstPwd);


        if (!matcher.matches()) {
            showToast("密码格式为6-16位字母+数字");
            flag = false;
        }

        return flag;

    }

    @NonNull
    @Override
    public ChagenPwContract.Presenter createPresenter() {
        return new ChagenPwPresenter(Injection.provideChagenPwUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Called after a successful change; closing the screen returns the user to the previous one.
     */
    @Override
    public void changePwSuccess() {
        finish();
    }
}
