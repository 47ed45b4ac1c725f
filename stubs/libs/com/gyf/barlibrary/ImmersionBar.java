// Stand-in for ImmersionBar (com.gyf.barlibrary): immersive status bar set-up for an activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects settings through the chained calls and applies them to the window in init(). The
 * content is laid out under the status bar (transparent unless statusBarColor is set), so the
 * title bar given to titleBar is padded down by the status bar's height.
 */
public class ImmersionBar {
    private Activity activity;
    private View titleBar;
    private View paddedTitleBar;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontAlpha;
    private boolean keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Works on the window of the fragment's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Dark status bar icons; where the system cannot draw them (below Android 6) the status bar
     * colour is darkened by alpha (0 to 1) instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkFontAlpha = alpha;
        return this;
    }

    /** Only Flyme OS lets apps set the status bar font colour; elsewhere this has no effect. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    /** Lets the window resize for the soft keyboard so inputs stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar init() {
        Window window = activity.getWindow();
        if (keyboardEnable) {
            // Only the soft input mode is set in this stub; ImmersionBar also pads the content by
            // the keyboard's height as the keyboard opens and closes.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Below Android 5 this stub leaves the window unchanged, while ImmersionBar also makes the
        // status bar translucent on Android 4.4.
        if (Build.VERSION.SDK_INT < 21) {
            return this;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = statusBarColor;
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar != null && titleBar != paddedTitleBar) {
            paddedTitleBar = titleBar;
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += height;
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        return this;
    }
}
