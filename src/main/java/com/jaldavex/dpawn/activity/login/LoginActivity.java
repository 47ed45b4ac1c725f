/*
 * Hosts the login flow and swaps one fragment at a time into R.id.content, chosen by a tag string.
 * Creating the activity logs the user out: it deletes the stored login and session id, clears the
 * in-memory user and then shows the login fragment. showFragment records the visible tag in
 * mCurrentTag, and onBackPressed uses that tag to send other fragments back to login. A broadcast
 * with ACTION_KEY_LOGIN_SUCCESS finishes the activity; its receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.jaldavex.dpawn.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.common.SPKey;

public class LoginActivity extends BaseActivity {

    public static final String[] type = {"LOGIN", "REGIST"};
    public static final String LOGIN_TYPE = "LOGIN";
    public static final String REGIST_TYPE = "REGIST";
    public static final String FOG_TYPE = "FORGET";

    /**
     * Tag of the fragment last shown; it is null until the first showFragment call.
     */
    String mCurrentTag;

    FinishBroadCastReceiver finishBroadCastReceiver;
    public static final String ACTION_KEY_LOGIN_SUCCESS = "com.belmefen.recycle.user.login.success";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unregisterReceiver in onDestroy, and unregistering a
        // receiver that was never registered throws.
        finishBroadCastReceiver = new FinishBroadCastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_KEY_LOGIN_SUCCESS);
        registerReceiver(finishBroadCastReceiver, filter);
        SPUtils.getInstance().remove(SPKey.LOGIN);
        SPUtils.getInstance().remove(SPKey.SESSION_ID);
        Aapplication.userModel = null;
        showLogin();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only from the login fragment; from the register or forget
        // fragment it returns to login.
        if (mCurrentTag == LOGIN_TYPE) {
            super.onBackPressed();
        } else {
            showLogin();
        }
    }

    public void showFragment(String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        // When switching, isFragmentShown also hides the current fragment on this transaction, and
        // if the tag is already current nothing is committed. For example, with LOGIN showing,
        // showRegist hides login and, finding no REGIST fragment, puts a new one into the
        // container.
        if (!isFragmentShown(ft, tag)) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                fragment = getFragmentInstance(tag);
                // replace removes the fragments already in the container, so the previously shown
                // fragment is dropped rather than kept hidden.
                ft.replace(R.id.content, fragment, tag);
            } else {
                ft.show(fragment);
            }
            mCurrentTag = tag;
            ft.commit();
        } 
    }

    private Fragment getFragmentInstance(String tag) {
        Fragment fragment = null;
        // FORGET reuses the register fragment with its boolean constructor argument, and any other
        // tag yields null.
        switch (tag) {
            case LOGIN_TYPE:
                fragment = new VerifyCodeLoginFragment();
                break;
            case REGIST_TYPE:
                fragment = new VerifyCodeRegistFragment();
                break;
            case FOG_TYPE:
                fragment = new VerifyCodeRegistFragment(true);
                break;
            default:
                break;
        }

        return fragment;
    }

    private boolean isFragmentShown(FragmentTransaction ft, String tag) {
        if (TextUtils.equals(tag, mCurrentTag)) {
            return true;
        }
        if (!TextUtils.isEmpty(mCurrentTag)) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(mCurrentTag);
            if (currentFragment != null && !currentFragment.isHidden()) {
                ft.hide(currentFragment);
            }
        }
        return false;
    }

    public void showLogin() {
        showFragment(LOGIN_TYPE);
    }

    public void showRegist() {
        showFragment(REGIST_TYPE);
    }

    public void showForget() {
        showFragment(FOG_TYPE);
    }

    class FinishBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the activity when the login-success broadcast arrives.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishBroadCastReceiver);
        super.onDestroy();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the shared empty presenter, because the activity has no presenter logic of its
        // own.
        return BlankPresenter.INSTANCE;
    }
}
