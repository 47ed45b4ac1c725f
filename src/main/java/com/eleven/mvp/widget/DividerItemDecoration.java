/*
 * Subclasses the support library's DividerItemDecoration with only a pass-through constructor,
 * adding no drawing or offset behaviour of its own.
 */
package com.eleven.mvp.widget;

import android.content.Context;

/**
 * List divider drawn with the theme's listDivider; orientation is LinearLayoutManager.HORIZONTAL
 * (0) or VERTICAL (1).
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
