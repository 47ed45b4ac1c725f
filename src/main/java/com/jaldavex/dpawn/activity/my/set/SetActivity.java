/*
 * Shows the settings screen and routes each row tap: logout and the update check go through
 * SetPresenter, while password change, ChangeQianmingActivity and feedback open their own
 * activities. The cache size is read from DataCleanManager on create and again after clearing. The
 * value stored under the user id plus SPKey.GEXINGQIANMING is reloaded in onResume, so a change
 * saved by ChangeQianmingActivity appears when the user returns. Version updates download through
 * AllenVersionChecker with a custom dialog.
 */
package com.jaldavex.dpawn.activity.my.set;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DataCleanManager;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.my.chagenpw.ChagenPwActivity;
import com.jaldavex.dpawn.activity.my.feedback.FeedBackActivity;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.UpdateBean;

import io.reactivex.functions.Action;

public class SetActivity extends BaseActivity<SetContract.View, SetContract.Presenter>
        implements SetContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.xiugaimima)
    TextView xiugaimima;
    @BindView(R.id.gexingqianming)
    TextView gexingqianming;
    @BindView(R.id.yijianfankui)
    TextView yijianfankui;
    @BindView(R.id.huancun)
    TextView huancun;
    @BindView(R.id.banbenhao)
    TextView banbenhao;

    @BindView(R.id.line_huancun)
    LinearLayout lineHuancun;
    @BindView(R.id.line_banbenhao)
    LinearLayout lineBanbenhao;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set;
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

    @NonNull
    @Override
    public SetContract.Presenter createPresenter() {
        // Injection supplies a logout use case and an update-check use case, and the presenter
        // cancels both when it detaches.
        return new SetPresenter(Injection.provideSetUseCase(), Injection.provideUpdateUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarManager.with(this)
                .title("设置")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Reading the cache size can throw; the error is only logged, so the label keeps its
        // layout text.
        try {
            String cachesize = DataCleanManager.getTotalCacheSize(getActivityContext());
            huancun.setText(cachesize);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // The version label is fixed text and is not read from the installed package.
        banbenhao.setText("V1.0.0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so the text is current after
        // ChangeQianmingActivity writes the same key and finishes.
        gexingqianming.setText(SPUtils.getInstance().getString(Aapplication.userModel.getUser_id() + SPKey.GEXINGQIANMING));
    }

    @OnClick({R.id.submit, R.id.xiugaimima, R.id.gexingqianming, R.id.yijianfankui, R.id.line_huancun, R.id.line_banbenhao})
    void click(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // submit is the logout button; the presenter shows progress and calls
                // logoutSuccess only when the request succeeds.
                getPresenter().logout();
                break;
            case R.id.xiugaimima:
                startActivity(ChagenPwActivity.class);
                break;
            case R.id.gexingqianming:
                startActivity(ChangeQianmingActivity.class);
                break;
            case R.id.yijianfankui:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.line_huancun:
                showProgressDialog("清除缓存中。。。");
                // The clear is called directly; the countdown after it keeps the progress dialog
                // up a moment before the label is refreshed.
                DataCleanManager.clearAllCache(getActivityContext());
                RxCountDown.countdown(1)
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                hideProgressDialogIfShowing();
                                try {
                                    String cachesize = DataCleanManager.getTotalCacheSize(getActivityContext());
                                    huancun.setText(cachesize);
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                            }
                        })
                        .subscribe();
                break;
            case R.id.line_banbenhao:
                // The presenter shows the update dialog only when the server returns a non-empty
                // download URL; otherwise, or on error, nothing appears.
                getPresenter().check();
                break;
        }
    }

    @Override
    public void showVersionUpdateDialog(UpdateBean updateBean) {
        // Starts a download-only mission for the given URL and replaces the library's dialog with
        // MainActivity.BaseDialog on the dialog_update layout; setForceRedownload(true) requests a
        // fresh download even if a file from an earlier run exists.
        AllenVersionChecker.getInstance()
                .downloadOnly(createUIData(updateBean.getDownloadUrl()))
                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                        return new MainActivity.BaseDialog(context, R.style.AlertDialog_AppCompat_TranslucentWindow, R.layout.dialog_update);
                    }
                })
                .setForceRedownload(true)
                .excuteMission(getActivityContext());
    }


    @Override
    public void logoutSuccess() {
        showToast("退出登录");
        // Sends MAIN_SHOPCART_REFRESH to its receivers, then brings MainActivity up on its home
        // tab and closes this screen.
        getActivityContext().sendBroadcast(new Intent(MainActivity.MAIN_SHOPCART_REFRESH));
        startActivity(MainActivity.getMainActivityIntentByIndex(getActivityContext(), MainActivity.TAG_PAGE_HOME));
        finish();
    }

    /**
     * Only the download URL is set; the other UIData fields keep the library defaults, and the
     * custom dialog above supplies the visible layout.
     */
    private UIData createUIData(String downloadUrl) {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(downloadUrl);
        return uiData;
    }
}
