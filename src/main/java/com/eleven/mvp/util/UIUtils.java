/*
 * Keeps one static application context and turns dp values and resource ids into pixels, colours,
 * drawables and strings through it.
 */
package com.eleven.mvp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Resource helpers over the application context given to init.
 */
public class UIUtils {
    private static Context context;

    /**
     * Must run before any other method here, since they all read the static context.
     */
    public static void init(Context context) {
        UIUtils.context = context.getApplicationContext();
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before the cast: 10dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int res) {
        return ContextCompat.getColor(context, res);
    }

    public static Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(context, res);
    }

    public static String getString(int res) {
        return context.getString(res);
    }
}
