/*
 * Gives every MVP screen its common setup and UI helpers on top of Mosby's MvpActivity. onCreate
 * inflates the layout the subclass names, binds ButterKnife fields and then runs initImmersionBar,
 * which subclasses may override to style the bars. Toasts, the progress dialog, the "data" intent
 * extra and permission checks are delegated to ViewSupport, with the activity as the context. A
 * permission request started by checkCameraPerm or checkfenxiangPerm ends in
 * onRequestPermissionsResult, which forwards the outcome to the activity itself when it implements
 * MyOnPermissionsGranted.
 */
package com.eleven.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout from getLayoutResId, binds ButterKnife, sets up ImmersionBar and
 * implements the hint and helper views that presenters call.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements ActivityHintView, ActivityHelperView {
    /**
     * Created in onCreate just before initImmersionBar runs and null until then, so an override of
     * initImmersionBar can use it.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Holds this activity's single progress dialog, so show and hide always act on the same
     * dialog.
     */
    private final ViewSupport support = new ViewSupport();

    /**
     * Called back after a permission request from checkCameraPerm or checkfenxiangPerm, when the
     * activity implements it.
     */
    public interface MyOnPermissionsGranted {
        void onPermissionsGrantedSuccess();

        void onPermissionsGrantedDenied();
    }

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; binding first would not find them.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        // Hook for subclasses: an override can configure mImmersionBar before calling init, or
        // skip init entirely.
        initImmersionBar();
    }

    protected void initImmersionBar() {
        mImmersionBar.init();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Starts cls with data under the extra "data".
     */
    public void startActivity(Class<?> cls, Object data) {
        startActivity(ViewSupport.intent(this, cls, data));
    }

    @Override
    public void showToast(int res) {
        ViewSupport.toast(this, getText(res), Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(String msg) {
        ViewSupport.toast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLongToast(int res) {
        ViewSupport.toast(this, getText(res), Toast.LENGTH_LONG);
    }

    @Override
    public void showLongToast(String msg) {
        ViewSupport.toast(this, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showProgressDialog() {
        // The cast selects the String overload, so the dialog is shown with a null message.
        showProgressDialog((String) null);
    }

    @Override
    public void showProgressDialog(int res) {
        showProgressDialog(getString(res));
    }

    @Override
    public void showProgressDialog(String msg) {
        support.showProgressDialog(this, msg);
    }

    @Override
    public void hideProgressDialogIfShowing() {
        support.hideProgressDialogIfShowing();
    }

    /**
     * True when every field has text. Otherwise the first empty field's hint is shown as a toast,
     * that field gets focus, and false is returned.
     */
    public boolean checkEditText(EditText... editTexts) {
        // firstEmpty has already shown the hint toast, so only moving focus is left to do here.
        EditText empty = ViewSupport.firstEmpty(this, editTexts);
        if (empty != null) {
            empty.requestFocus();
        }
        return empty == null;
    }

    /**
     * Camera and storage, for the image picker with capture. False while a request is pending.
     */
    public boolean checkCameraPerm() {
        return checkPerms(ViewSupport.REQUEST_CAMERA_PERM, ViewSupport.CAMERA_PERMS);
    }

    /**
     * Storage, for sharing and picking images. False while a request is pending.
     */
    public boolean checkfenxiangPerm() {
        return checkPerms(ViewSupport.REQUEST_FENXIANG_PERM, ViewSupport.FENXIANG_PERMS);
    }

    private boolean checkPerms(int requestCode, String... perms) {
        if (ViewSupport.granted(this, perms)) {
            return true;
        }
        // The answer arrives later in onRequestPermissionsResult under requestCode, so callers
        // must wait for the callback rather than retry at once.
        ActivityCompat.requestPermissions(this, perms, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to subclasses. Without the interface, the result is dropped
        // after the call to super.
        if ((requestCode == ViewSupport.REQUEST_CAMERA_PERM || requestCode == ViewSupport.REQUEST_FENXIANG_PERM)
                && this instanceof MyOnPermissionsGranted) {
            MyOnPermissionsGranted callback = (MyOnPermissionsGranted) this;
            // An empty grantResults counts as denied, because allGranted requires at least one
            // result.
            if (ViewSupport.allGranted(grantResults)) {
                callback.onPermissionsGrantedSuccess();
            } else {
                callback.onPermissionsGrantedDenied();
            }
        }
    }
}
