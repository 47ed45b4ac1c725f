package com.eleven.mvp.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.Serializable;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout from getLayoutResId, binds ButterKnife, sets up ImmersionBar and
 * implements the hint and helper views that presenters call.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements ActivityHintView, ActivityHelperView {
    private static final int REQUEST_CAMERA_PERM = 101;
    private static final int REQUEST_FENXIANG_PERM = 102;

    protected ImmersionBar mImmersionBar;
    private ProgressDialog progressDialog;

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
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            initImmersionBar();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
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
        Intent intent = new Intent(this, cls);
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
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(int res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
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
            progressDialog = new ProgressDialog(this);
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

    /**
     * True when every field has text. Otherwise the first empty field's hint is shown as a toast,
     * that field gets focus, and false is returned.
     */
    public boolean checkEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                Toast.makeText(this, editText.getHint(), Toast.LENGTH_SHORT).show();
                editText.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Camera and storage, for the image picker with capture. False while a request is pending.
     */
    public boolean checkCameraPerm() {
        return checkPerms(REQUEST_CAMERA_PERM, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Storage, for sharing and picking images. False while a request is pending.
     */
    public boolean checkfenxiangPerm() {
        return checkPerms(REQUEST_FENXIANG_PERM,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean checkPerms(int requestCode, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, perms, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == REQUEST_CAMERA_PERM || requestCode == REQUEST_FENXIANG_PERM)
                && this instanceof MyOnPermissionsGranted) {
            MyOnPermissionsGranted callback = (MyOnPermissionsGranted) this;
            if (allGranted(grantResults)) {
                callback.onPermissionsGrantedSuccess();
            } else {
                callback.onPermissionsGrantedDenied();
            }
        }
    }

    static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }
}
