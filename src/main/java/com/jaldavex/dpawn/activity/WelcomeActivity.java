/*
 * Shows the welcome screen and, when a countdown of 1 from RxCountDown completes, opens the guide
 * screen or the main screen depending on a stored flag. If a session id is stored, it first
 * fetches the user center in the background, and only on success loads the shopping cart and
 * collection lists into their providers. Request failures are only logged and never block
 * navigation. The countdown's disposable is kept in a field so onDestroy can stop it, and back
 * presses are swallowed.
 */
package com.jaldavex.dpawn.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.util.RxCountDown;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.Transformers;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.data.bean.UserModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set from doOnSubscribe when the countdown starts and disposed in onDestroy, so the
     * completion action cannot start a screen after this activity is gone.
     */
    Disposable disposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_welcome;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing key and an empty stored value both skip the automatic login, since
        // StringUtils.isEmpty treats null and "" alike.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString(SPKey.SESSION_ID))) {
            //自动登录
            requestUserInfo();
        }

        // Navigation sits in doOnComplete, so it runs only when the countdown ends; disposing it
        // in onDestroy navigates nowhere, and a recreated splash runs its own countdown.
        RxCountDown.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Captured before any tick arrives, so onDestroy can cancel the countdown
                        // even if it is destroyed within the first interval.
                        WelcomeActivity.this.disposable = disposable;
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // The default of true means a fresh install with no stored flag goes to the guide
                // screen.
                if (SPUtils.getInstance().getBoolean(SPKey.ISSHOWGUIDE, true)) {
                    startActivity(GuideActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        }).subscribe();
    }

    /**
     * The returned UserModel is not used here; it only gates the two follow-up requests, so cart
     * and collection data are fetched only after the session is accepted.
     */
    public void requestUserInfo() {
        Injection.provideUserRepo()
                .queryUserCenter()
                .compose(Transformers.switchSchedulers())
                .subscribe(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        // The two requests are independent subscriptions and may finish in either
                        // order.
                        requestShopcatData();
                        requestCollectionData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("获取用户信息失败");
                    }
                });
    }

    /**
     * Replaces the collection cache in GoodsProvider with whatever list the goods repository
     * returns.
     */
    public void requestCollectionData() {
        Injection.provideGoodsRepo()
                .goodsCollectionsList()
                .compose(Transformers.switchSchedulers())
                .subscribe(new Consumer<List<ShoppingCartBean>>() {
                    @Override
                    public void accept(List<ShoppingCartBean> shoppingCartBeen) throws Exception {
                        GoodsProvider.getInstance().saveAll(shoppingCartBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("获取购物车信息失败");
                    }
                });
    }

    /**
     * Replaces the cart cache in CartProvider with the list from the user repository.
     */
    public void requestShopcatData() {
        Injection.provideUserRepo()
                .shoppingCartList()
                .compose(Transformers.switchSchedulers())
                .subscribe(new Consumer<List<ShoppingCartBean>>() {
                    @Override
                    public void accept(List<ShoppingCartBean> shoppingCartBeen) throws Exception {
                        CartProvider.getInstance().saveAll(shoppingCartBeen);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("获取购物车信息失败");

                    }
                });
    }

    /**
     * Left empty so back does nothing during the splash; the screen can only be left by the
     * countdown finishing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before the countdown was subscribed, and the isDisposed
        // check avoids disposing twice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Uses the shared blank presenter because this screen has no presenter logic.
        return BlankPresenter.INSTANCE;
    }

}
