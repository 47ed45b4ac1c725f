/*
 * Holds the shared helpers, so BaseActivity and BaseFragment differ only in which Context they
 * pass. The static members keep no state, while each screen owns one instance for its progress
 * dialog. The permission helpers check the CAMERA_PERMS or FENXIANG_PERMS set, and the two request
 * codes let onRequestPermissionsResult tell the requests apart.
 */
package com.eleven.mvp.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.io.Serializable;

/**
 * The toast, progress dialog, "data" extra and permission code that BaseActivity and BaseFragment
 * share; each passes the context to work in (a fragment passes its activity).
 */
class ViewSupport {
    /**
     * Distinct values let the result callbacks tell the two requests apart; any new request needs
     * its own code.
     */
    static final int REQUEST_CAMERA_PERM = 101;
    static final int REQUEST_FENXIANG_PERM = 102;
    /** Camera and storage, for the image picker with capture. */
    static final String[] CAMERA_PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Storage, for sharing and picking images. */
    static final String[] FENXIANG_PERMS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Created on the first show with that call's context and reused afterwards, so later calls
     * with another context still show the first dialog.
     */
    private ProgressDialog progressDialog;

    static void toast(Context context, CharSequence msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    void showProgressDialog(Context context, String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        // Calling again while the dialog is showing reuses the same dialog and only replaces its
        // message.
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    void hideProgressDialogIfShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * An intent for cls with data under the extra "data".
     */
    static Intent intent(Context context, Class<?> cls, Object data) {
        Intent intent = new Intent(context, cls);
        // String, Boolean and Integer are checked before Serializable, although each of them is
        // Serializable too. This stores them with their own putExtra overload, so the receiver can
        // read them with getStringExtra, getBooleanExtra or getIntExtra. Null, and any other type,
        // gives an intent without the extra.
        if (data instanceof String) {
            intent.putExtra("data", (String) data);
        } else if (data instanceof Boolean) {
            intent.putExtra("data", (boolean) (Boolean) data);
        } else if (data instanceof Integer) {
            intent.putExtra("data", (int) (Integer) data);
        } else if (data instanceof Serializable) {
            intent.putExtra("data", (Serializable) data);
        }
        return intent;
    }

    /**
     * The first field without text, whose hint is shown as a toast; null when every field has text.
     */
    static EditText firstEmpty(Context context, EditText... editTexts) {
        for (EditText editText : editTexts) {
            // Because of trim, whitespace-only text counts as empty.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                // The field's hint is the only message shown, so every checked field needs a
                // meaningful hint.
                toast(context, editText.getHint(), Toast.LENGTH_SHORT);
                return editText;
            }
        }
        return null;
    }

    static boolean granted(Context context, String... perms) {
        for (String perm : perms) {
            // Stops at the first permission that is not granted; an empty list counts as granted.
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array means no answer came back, which counts as not granted. For example,
        // {GRANTED, DENIED} stops at the second entry and returns false.
        return grantResults.length > 0;
    }
}
