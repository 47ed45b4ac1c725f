/*
 * Implemented by BaseActivity and BaseFragment. The int overloads take string resource ids, and
 * the no-argument progress dialog shows a null message.
 */
package com.eleven.mvp.base;

/**
 * The UI hints a presenter can ask its view for.
 */
public interface ActivityHintView {
    void showProgressDialog();

    void showProgressDialog(int res);

    void showProgressDialog(String msg);

    void hideProgressDialogIfShowing();

    void showToast(int res);

    void showToast(String msg);

    void showLongToast(int res);

    void showLongToast(String msg);
}
