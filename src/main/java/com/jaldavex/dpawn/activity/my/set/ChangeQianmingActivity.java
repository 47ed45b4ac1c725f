/*
 * Lets the user edit one text value stored through SPUtils under a key formed from the current
 * user id plus SPKey.GEXINGQIANMING. onResume shows the stored value as the field's hint. submit
 * writes the field text back under the same key and closes the screen, and SetActivity reads that
 * key again in its own onResume. There is no presenter logic; BlankPresenter satisfies the MVP
 * base.
 */
package com.jaldavex.dpawn.activity.my.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.common.SPKey;

public class ChangeQianmingActivity extends BaseActivity {
    @BindView(R.id.edittext)
    EditText edittext;

    @Override
    protected int getLayoutResId() {
        return R.layout.qianming;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar))
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarManager.with(this)
                .title("修改签名")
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
        // Nothing is saved and the screen stays open unless checkEditText accepts the field;
        // putting the user id in the key gives each account its own value.
        if (checkEditText(edittext)) {
            SPUtils.getInstance().put(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING, edittext.getText().toString());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set as a hint rather than as text, so the field opens empty and shows the current value
        // only as a prompt.
        edittext.setHint(SPUtils.getInstance().getString(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING));
    }
}
