/*
 * Shows a two-button confirmation dialog; the short overload fills in fixed button labels.
 */
package com.eleven.mvp.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogUtils {
    public static void showDeleteDialog(String title, String msg, Context context, View.OnClickListener onOk) {
        showDeleteDialog(title, msg, "取消", "确定", context, onOk);
    }

    /**
     * Confirm dialog: the cancel button only closes it, the ok button closes it and runs onOk
     * with the ok button as the view.
     */
    public static void showDeleteDialog(String title, String msg, String cancelTxt, String okTxt, Context context,
                                        final View.OnClickListener onOk) {
        // The context must be able to show a support AlertDialog, which needs an AppCompat theme,
        // so an activity is the usual choice.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(cancelTxt, null)
                .setPositiveButton(okTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dialog is the AlertDialog built here and which is the positive-button
                        // constant, so getButton hands onOk the actual ok Button view.
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
