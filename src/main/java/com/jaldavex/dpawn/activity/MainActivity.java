/*
 * Hosts the bottom tab bar with home, category, cart and profile pages, plus an extra centre tab
 * and the jiameng button for business users. On creation it restores the tab state. If a session
 * id is stored, it either fetches the user, when Aapplication.checkLogin is false, or loads the
 * cart and collection lists, when the cart is empty. It then builds the tabs, starts the push SDK,
 * registers a broadcast receiver, attaches the cart badge and asks the update presenter to check
 * for a new version. The badge always reads the CartProvider singleton, and login broadcasts
 * rebuild the tabs and the badge.
 */
package com.jaldavex.dpawn.activity;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.widget.NavigateTabBar;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.Manifest;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.Transformers;
import com.jaldavex.dpawn.activity.home.HomeFragment;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.MyFragment;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopCartFragment;
import com.jaldavex.dpawn.activity.type.category.CategoryFragment;
import com.jaldavex.dpawn.activity.upadte.UpdateContract;
import com.jaldavex.dpawn.activity.upadte.UpdatePresenter;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangActivity;
import com.jaldavex.dpawn.broadcast.NotificationReceiver;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.data.bean.UpdateBean;
import com.jaldavex.dpawn.data.bean.UserModel;
import com.jaldavex.dpawn.service.APushService;
import com.jaldavex.dpawn.service.PushIntentService;
import com.jaldavex.dpawn.service.TransmitMessageModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity<UpdateContract.View, UpdateContract.Presenter> implements UpdateContract.View {

    @BindView(R.id.mainTabBar)
    NavigateTabBar mNavigateTabBar;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    private long exitTime = 0;
    /**
     * These tags are both the tab labels and the values of the "data" extra that onNewIntent
     * switches on.
     */
    public static final String TAG_PAGE_HOME = "首页";

    public static final String TAG_PAGE_TYPE = "分类";

    /**
     * A single space is used as the label of the business-only centre tab.
     */
    public static final String TAG_PAGE_kong = " ";
    public static final String TAG_PAGE_MY = "我的";
    public static final String TAG_PAGE_SHOP = "购物车";
    QBadgeView qBadgeView;

    /**
     * Actions handled by RefreshBroadcastReceiver.
     */
    public static final String MAIN_SHOPCART_REFRESH = "MAIN_SHOPCART_REFRESH";
    public static final String MAIN_HOME_REFRESH = "MAIN_HOME_REFRESH";
    @BindView(R.id.jiameng)
    LinearLayout jiameng;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    public static Intent getMainActivityIntentByIndex(Context context, String tag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("data", tag);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity back to the front and delivers
        // this intent to onNewIntent instead of creating a second instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = intent.getStringExtra("data");
        // A missing or empty tag leaves the current tab alone, while an unknown non-empty tag
        // falls back to home in the default case.
        if (!StringUtils.isEmpty(tag)) {
            switch (tag) {
                case TAG_PAGE_HOME:
                    if (mNavigateTabBar != null) {
                        mNavigateTabBar.showFragmentByTag(TAG_PAGE_HOME, 0);
                    }
                    break;
                case TAG_PAGE_TYPE:
                    if (mNavigateTabBar != null) {
                        mNavigateTabBar.showFragmentByTag(TAG_PAGE_TYPE, 1);
                    }
                    break;
                case TAG_PAGE_SHOP:
                    if (mNavigateTabBar != null) {
                        mNavigateTabBar.showFragmentByTag(TAG_PAGE_SHOP, 2);
                        ShopCartFragment shopCartFragment = (ShopCartFragment) mNavigateTabBar.getFragmentByTag(TAG_PAGE_SHOP);
                        if (shopCartFragment != null) {
                            // The cart page is reloaded each time it is opened this way, so it
                            // shows changes made on other screens.
                            shopCartFragment.refreshData();
                        }
                    }
                    break;
                case TAG_PAGE_MY:
                    if (mNavigateTabBar != null) {
                        mNavigateTabBar.showFragmentByTag(TAG_PAGE_MY, 3);
                    }
                    break;
                default:
                    if (mNavigateTabBar != null) {
                        mNavigateTabBar.showFragmentByTag(TAG_PAGE_HOME, 0);
                    }
                    break;
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        // For example, with a stored session but no user in memory, only requestUserInfo runs, and
        // that call loads the cart after it succeeds. With a user already in memory and an empty
        // cart, the cart and collections load directly.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString(SPKey.SESSION_ID))) {
            if (!Aapplication.checkLogin()) {
                requestUserInfo();
            } else {
                if (CartProvider.getInstance().getTotalCount() == 0) {
                    requestShopcatData();
                    requestCollectionData();
                }
            }
        }
        // The tabs must exist before initBadge, because the badge attaches to a tab view holder
        // looked up by index.
        initNavigateTabBar();
        initpush();
        initBroadCastReceiver();
        initBadge();
        // Starts the version check, which may end in showVersionUpdateDialog.
        getPresenter().check();
    }

    void initpush() {
        // The application context is passed so the push SDK does not hold this activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), APushService.class);

        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
    }

    void initBroadCastReceiver() {
        refreshBroadcastReceiver = new RefreshBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MAIN_SHOPCART_REFRESH);
        intentFilter.addAction(MAIN_HOME_REFRESH);
        intentFilter.addAction(LoginActivity.ACTION_KEY_LOGIN_SUCCESS);
        // Only senders holding this permission can deliver these actions. The receiver is
        // unregistered in onDestroy.
        registerReceiver(refreshBroadcastReceiver, intentFilter, Manifest.permission.dpawn, null);
    }

    RefreshBroadcastReceiver refreshBroadcastReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshBroadcastReceiver);
    }

    class RefreshBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MAIN_HOME_REFRESH)) {
                refreshUserInfo();
                // The "model" extra is optional, and a notification is posted only when it is
                // present.
                TransmitMessageModel model = (TransmitMessageModel) intent.getSerializableExtra("model");
                if (model != null) {
                    showNotification(model);
                }
            } else if (intent.getAction().equals(LoginActivity.ACTION_KEY_LOGIN_SUCCESS)) {
                // rebuild the tabs, since the set of tabs depends on the logged-in user
                requestShopcatData();
                requestCollectionData();
                // Both the views and the holder list are cleared; otherwise initNavigateTabBar
                // would append a second set of tabs and initBadge would look up stale holders by
                // index.
                mNavigateTabBar.removeAllViews();
                mNavigateTabBar.mViewHolderList.clear();
                initNavigateTabBar();
                initBadge();
            } else if (intent.getAction().equals(MAIN_SHOPCART_REFRESH)) {
                // The badge count is taken from the cart store rather than from the broadcast.
                qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());
            }
        }
    }

    void initNavigateTabBar() {
        // The order of addTab calls fixes the tab indexes: home 0, category 1, the business centre
        // tab 2 when shown, cart 2 or 3, and profile 3 or 4.
        mNavigateTabBar.addTab(HomeFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_home, R.mipmap.navigator_home_p, TAG_PAGE_HOME));
        mNavigateTabBar.addTab(CategoryFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_type, R.mipmap.navigator_type_p, TAG_PAGE_TYPE));
        if (Aapplication.checkLogin()) {
            // Business users get the jiameng button and a centre tab that reuses HomeFragment
            // under the blank label.
            if (Aapplication.userModel.isBusiness()) {
                jiameng.setVisibility(View.VISIBLE);
                mNavigateTabBar.addTab(HomeFragment.class, new NavigateTabBar.TabParam(R.mipmap.btn_lamp_plate_nor, R.mipmap.navigator_home_p, TAG_PAGE_kong));
            } else {
                jiameng.setVisibility(View.GONE);
            }
        } else {
            jiameng.setVisibility(View.GONE);
        }

        mNavigateTabBar.addTab(ShopCartFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_cart, R.mipmap.navigator_cart_p, TAG_PAGE_SHOP));
        mNavigateTabBar.addTab(MyFragment.class, new NavigateTabBar.TabParam(R.mipmap.navigator_my, R.mipmap.navigator_my_p, TAG_PAGE_MY));

        mNavigateTabBar.setTabSelectListener(new NavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NavigateTabBar.ViewHolder holder) {
                if (mNavigateTabBar != null) {
                    mNavigateTabBar.showFragment(holder);
                }
                // After any tab is shown, only the cart tab does extra work, reloading its data.
                switch (holder.tag.toString()) {
                    case TAG_PAGE_HOME:
                        break;
                    case TAG_PAGE_TYPE:
                        break;
                    case TAG_PAGE_SHOP:
                        ShopCartFragment shopCartFragment = (ShopCartFragment) mNavigateTabBar.getFragmentByTag(TAG_PAGE_SHOP);
                        if (shopCartFragment != null) {
                            shopCartFragment.refreshData();
                        }
                        break;
                    case TAG_PAGE_MY:
                        break;
                }
            }
        });
    }

    void initBadge() {
        qBadgeView = new QBadgeView(this);
        // The second argument marks these values as dp rather than pixels.
        qBadgeView.setBadgePadding(3, true);
        qBadgeView.setGravityOffset(20, 3, true);
        // business users have an extra tab, which shifts the cart tab by one
        if (Aapplication.checkLogin()) {
            if (Aapplication.userModel.isBusiness()) {
                qBadgeView.bindTarget(mNavigateTabBar.getViewHolderById(3).tab_linear);
            } else {
                qBadgeView.bindTarget(mNavigateTabBar.getViewHolderById(2).tab_linear);
            }
        } else {
            qBadgeView.bindTarget(mNavigateTabBar.getViewHolderById(2).tab_linear);
        }

    }

    public void requestUserInfo() {
        // The fetched user is ignored here. On success only the cart list is reloaded, and a
        // failure is only logged.
        Injection.provideUserRepo().queryUserCenter().compose(Transformers.switchSchedulers()).subscribe(new Consumer<UserModel>() {
            @Override
            public void accept(UserModel userModel) throws Exception {
                requestShopcatData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("获取用户信息失败");
            }
        });
    }

    public void requestCollectionData() {
        Injection.provideGoodsRepo().goodsCollectionsList().compose(Transformers.switchSchedulers()).subscribe(new Consumer<List<ShoppingCartBean>>() {
            @Override
            public void accept(List<ShoppingCartBean> shoppingCartBeans) throws Exception {
                // Replaces the collection store with the fetched list.
                GoodsProvider.getInstance().saveAll(shoppingCartBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("获取购物车信息失败");
            }
        });
    }

    public void requestShopcatData() {
        Injection.provideUserRepo().shoppingCartList().compose(Transformers.switchSchedulers()).subscribe(new Consumer<List<ShoppingCartBean>>() {
            @Override
            public void accept(List<ShoppingCartBean> shoppingCartBeans) throws Exception {
                // The store is filled first so the badge shows the new total.
                CartProvider.getInstance().saveAll(shoppingCartBeans);
                qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("获取购物车信息失败");
            }
        });
    }


    @OnClick(R.id.jiameng)
    void jiameng() {
        // The button opens WoyaodangActivity for a logged-in user and the login screen otherwise.
        if (Aapplication.checkLogin()) {

            startActivity(WoyaodangActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super here, so the default close on back never happens; exit
        // decides instead.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // For example, a press at 10000 ms shows the toast and records the time. A second press at
        // 11500, only 1500 ms later, finishes and ends the process, while one at 12500 would show
        // the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showLongToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so page time is counted only while the screen is
        // visible.
        MobclickAgent.onPageStart("主界面");
        // The badge is refreshed on every resume, so cart changes made on other screens show on
        // return.
        qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());

    }

    @NonNull
    @Override
    public UpdateContract.Presenter createPresenter() {
        // The presenter gets its update use case from Injection and is used by
        // getPresenter().check() in onCreate.
        return new UpdatePresenter(Injection.provideUpdateUseCase());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主界面");
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab bar state that onCreate restores.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    @Override
    public void showVersionUpdateDialog(final UpdateBean updateBean) {
        // No dialog is shown when the server gives no download url.
        if (!StringUtils.isEmpty(updateBean.getDownloadUrl())) {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(createUIData(updateBean.getDownloadUrl()))
                    .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                        @Override
                        public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                            // The version checker shows this custom dialog built from
                            // dialog_update instead of its default one.
                            return new BaseDialog(context, R.style.AlertDialog_AppCompat_TranslucentWindow, R.layout.dialog_update);
                        }
                    }).setForceRedownload(true)
                    .excuteMission(this);
        }

    }


    public void refreshUserInfo() {
        requestUserInfo();
    }

    /**
     * Shows a pushed message as a notification; a tap on it hands its url to NotificationReceiver.
     */
    void showNotification(TransmitMessageModel model) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification needs a channel. Creating a channel with the same id
        // again does nothing, so repeat calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, NotificationReceiver.class).putExtra("url", model.url);
        // Id 0 means each new push notification replaces the previous one. Request code 0 with
        // FLAG_UPDATE_CURRENT makes the pending intent carry the latest url.
        manager.notify(0, new NotificationCompat.Builder(this, "push")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(model.title)
                .setContentText(model.content)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }


    /**
     * Only the download url is set on the update UI data.
     */
    private UIData createUIData(String url) {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(url);
        return uiData;
    }

    /**
     * A dialog that takes its theme and layout from the constructor and cannot be dismissed by
     * touching outside it.
     */
    public static class BaseDialog extends Dialog {

        private int res;

        public BaseDialog(@NonNull Context context, int theme, int res) {
            super(context, theme);
            setContentView(res);
            this.res = res;
            setCanceledOnTouchOutside(false);
        }
    }

}
