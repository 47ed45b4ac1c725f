// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which the registry does not serve.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Supplies the update dialog. Its view with id "versionchecklib_version_dialog_commit" starts the
 * download; one with id "versionchecklib_version_dialog_cancel", if present, closes the dialog.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
