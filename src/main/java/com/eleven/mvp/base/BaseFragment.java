/*
 * Mirrors BaseActivity for fragments on Mosby's MvpFragment, using the host activity wherever a
 * Context is needed. onCreateView inflates the subclass layout without attaching it, binds
 * ButterKnife to that root and, when isImmersionBarEnabled says so, runs initImmersionBar;
 * onDestroyView releases the binding. Permission requests go through the fragment's own
 * requestPermissions, so their results come back to this fragment's onRequestPermissionsResult.
 * There, the camera code is answered through the fragment itself and the other code through the
 * onPermissionsGranted field.
 */
package com.eleven.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutResId, binds ButterKnife to the root (unbound in
 * onDestroyView), sets up ImmersionBar when enabled and implements the hint and helper views.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements ActivityHintView, ActivityHelperView {
    /**
     * Only set when isImmersionBarEnabled returned true in onCreateView; otherwise it stays null,
     * so overrides that use it must check for that.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Called back after checkfenxiangPerm's request. checkCameraPerm's result goes to the fragment
     * itself when it implements BaseActivity.MyOnPermissionsGranted.
     */
    protected MyOnPermissionsGranted onPermissionsGranted;
    /**
     * One dialog per fragment, created on the first show with the host activity as its context.
     */
    private final ViewSupport support = new ViewSupport();
    /**
     * Set in onCreateView and released in onDestroyView, which relies on onCreateView having run
     * first.
     */
    private Unbinder unbinder;

    /**
     * Only a nested alias of BaseActivity.MyOnPermissionsGranted, used as the type of the
     * onPermissionsGranted field; it adds no methods.
     */
    public interface MyOnPermissionsGranted extends BaseActivity.MyOnPermissionsGranted {
    }

    protected abstract int getLayoutResId();

    /**
     * Asked on every onCreateView. Returning false leaves mImmersionBar null and the bars
     * untouched.
     */
    protected abstract boolean isImmersionBarEnabled();

    protected void initImmersionBar() {
        mImmersionBar.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they do not keep the destroyed view hierarchy
        // alive while the fragment instance lives on.
        unbinder.unbind();
    }

    @Override
    public Context getActivityContext() {
        // getActivity is null while the fragment is detached, so every helper below that passes it
        // needs an attached fragment.
        return getActivity();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Starts cls with data under the extra "data".
     */
    public void startActivity(Class<?> cls, Object data) {
        startActivity(ViewSupport.intent(getActivity(), cls, data));
    }

    @Override
    public void showToast(int res) {
        ViewSupport.toast(getActivity(), getText(res), Toast.LENGTH_SHORT);
    }

    @Override
    public void showToast(String msg) {
        ViewSupport.toast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLongToast(int res) {
        ViewSupport.toast(getActivity(), getText(res), Toast.LENGTH_LONG);
    }

    @Override
    public void showLongToast(String msg) {
        ViewSupport.toast(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog((String) null);
    }

    @Override
    public void showProgressDialog(int res) {
        showProgressDialog(getString(res));
    }

    @Override
    public void showProgressDialog(String msg) {
        support.showProgressDialog(getActivity(), msg);
    }

    @Override
    public void hideProgressDialogIfShowing() {
        support.hideProgressDialogIfShowing();
    }

    public void requestFocus(EditText editText) {
        editText.requestFocus();
    }

    /**
     * True when every field has text. Otherwise the first empty field's hint is shown as a toast,
     * that field gets focus, and false is returned.
     */
    public boolean checkEditText(EditText... editTexts) {
        EditText empty = ViewSupport.firstEmpty(getActivity(), editTexts);
        if (empty != null) {
            // Goes through the public requestFocus, so a subclass override of it also applies
            // here.
            requestFocus(empty);
        }
        return empty == null;
    }

    public boolean checkCameraPerm() {
        return checkPerms(ViewSupport.REQUEST_CAMERA_PERM, ViewSupport.CAMERA_PERMS);
    }

    public boolean checkfenxiangPerm() {
        return checkPerms(ViewSupport.REQUEST_FENXIANG_PERM, ViewSupport.FENXIANG_PERMS);
    }

    private boolean checkPerms(int requestCode, String... perms) {
        if (ViewSupport.granted(getActivity(), perms)) {
            return true;
        }
        // Uses the fragment's requestPermissions rather than ActivityCompat, so the result is
        // delivered to this fragment's onRequestPermissionsResult.
        requestPermissions(perms, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Computed once for both branches; an empty result array counts as denied.
        boolean granted = ViewSupport.allGranted(grantResults);
        // The camera result goes to the fragment only if the fragment implements the interface
        // itself; the onPermissionsGranted field is not consulted for this code.
        if (requestCode == ViewSupport.REQUEST_CAMERA_PERM && this instanceof BaseActivity.MyOnPermissionsGranted) {
            BaseActivity.MyOnPermissionsGranted callback = (BaseActivity.MyOnPermissionsGranted) this;
            if (granted) {
                callback.onPermissionsGrantedSuccess();
            } else {
                callback.onPermissionsGrantedDenied();
            }
        } else if (requestCode == ViewSupport.REQUEST_FENXIANG_PERM && onPermissionsGranted != null) {
            if (granted) {
                onPermissionsGranted.onPermissionsGrantedSuccess();
            } else {
                onPermissionsGranted.onPermissionsGrantedDenied();
            }
        }
    }
}
