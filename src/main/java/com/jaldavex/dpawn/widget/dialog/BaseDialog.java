/*
 * Subclasses supply the layout, the position and the dim, and BaseDialog runs them in a fixed
 * order. The title bar is dropped before anything is inflated, init runs once mView exists, and
 * the window settings wait for onStart, when getDialog().getWindow() is ready.
 */
package com.jaldavex.dpawn.widget.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: inflates getLayoutId() into mView, calls init(), and places the
 * window at getGravity(), full width, dimming what is behind it by getAlpha() (0 = no dim).
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * How long an auto-dismissing dialog stays up, in milliseconds.
     */
    private static final long AUTO_DISMISS_MILLIS = 1000L;

    protected View mView;

    protected abstract void init();

    protected abstract int getLayoutId();

    protected abstract int getGravity();

    protected abstract float getAlpha();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog gets any content, so it runs before the
        // inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(getLayoutId(), container, false);
        // init runs after mView is set, so subclasses can find their views through mView there.
        init();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dimAmount runs from 0 to 1, and 1 darkens what is behind the dialog fully.
        params.dimAmount = getAlpha();
        window.setAttributes(params);
    }

    /**
     * Shows the dialog. With autoDismiss it closes itself after a second, like a toast.
     */
    public void show(FragmentManager manager, String tag, boolean autoDismiss) {
        show(manager, tag);
        if (autoDismiss) {
            // new Handler() binds to the calling thread's looper, so show must be called from a
            // thread with a looper, such as the main thread.
            new Handler().postDelayed(() -> {
                if (isAdded()) {
                    // isAdded skips the dismissal if the dialog is already gone;
                    // dismissAllowingStateLoss avoids the exception that dismiss throws once the
                    // activity's state has been saved.
                    dismissAllowingStateLoss();
                }
            }, AUTO_DISMISS_MILLIS);
        }
    }
}
