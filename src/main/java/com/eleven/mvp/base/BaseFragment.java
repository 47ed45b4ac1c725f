package com.eleven.mvp.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getLayoutResId, binds ButterKnife to the root (unbound in
 * onDestroyView), sets up ImmersionBar when enabled and implements the hint and helper views.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements ActivityHintView, ActivityHelperView {
    private static final int REQUEST_CAMERA_PERM = 101;
    private static final int REQUEST_FENXIANG_PERM = 102;

    protected ImmersionBar mImmersionBar;
    /**
     * Called back after checkfenxiangPerm's request. checkCameraPerm's result goes to the fragment
     * itself when it implements BaseActivity.MyOnPermissionsGranted.
     */
    protected MyOnPermissionsGranted onPermissionsGranted;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    public interface MyOnPermissionsGranted {
        void onPermissionsGrantedSuccess();

        void onPermissionsGrantedDenied();
    }

    protected abstract int getLayoutResId();

    protected abstract boolean isImmersionBarEnabled();

    protected void initImmersionBar() {
        mImmersionBar.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        unbinder.unbind();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            mImmersionBar = null;
        }
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Starts cls with data under the extra "data".
     */
    public void startActivity(Class<?> cls, Object data) {
        Intent intent = new Intent(getActivity(), cls);
        if (data instanceof String) {
            intent.putExtra("data", (String) data);
        } else if (data instanceof Boolean) {
            intent.putExtra("data", (boolean) (Boolean) data);
        } else if (data instanceof Integer) {
            intent.putExtra("data", (int) (Integer) data);
        } else if (data instanceof Serializable) {
            intent.putExtra("data", (Serializable) data);
        }
        startActivity(intent);
    }

    @Override
    public void showToast(int res) {
        Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(int res) {
        Toast.makeText(getActivity(), res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLongToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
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
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialogIfShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void requestFocus(EditText editText) {
        editText.requestFocus();
    }

    /**
     * True when every field has text. Otherwise the first empty field's hint is shown as a toast,
     * that field gets focus, and false is returned.
     */
    public boolean checkEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                Toast.makeText(getActivity(), editText.getHint(), Toast.LENGTH_SHORT).show();
                requestFocus(editText);
                return false;
            }
        }
        return true;
    }

    public boolean checkCameraPerm() {
        return checkPerms(REQUEST_CAMERA_PERM, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean checkfenxiangPerm() {
        return checkPerms(REQUEST_FENXIANG_PERM,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean checkPerms(int requestCode, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(perms, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = BaseActivity.allGranted(grantResults);
        if (requestCode == REQUEST_CAMERA_PERM && this instanceof BaseActivity.MyOnPermissionsGranted) {
            BaseActivity.MyOnPermissionsGranted callback = (BaseActivity.MyOnPermissionsGranted) this;
            if (granted) {
                callback.onPermissionsGrantedSuccess();
            } else {
                callback.onPermissionsGrantedDenied();
            }
        } else if (requestCode == REQUEST_FENXIANG_PERM && onPermissionsGranted != null) {
            if (granted) {
                onPermissionsGranted.onPermissionsGrantedSuccess();
            } else {
                onPermissionsGranted.onPermissionsGrantedDenied();
            }
        }
    }
}
