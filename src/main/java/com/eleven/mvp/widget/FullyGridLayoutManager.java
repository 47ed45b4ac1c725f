/*
 * Subclasses GridLayoutManager with only a context and span count constructor; measuring, layout
 * and scrolling are all inherited unchanged from the support library.
 */
package com.eleven.mvp.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager that, with a wrap_content RecyclerView (for example one nested in a
 * ScrollView), measures all of its rows so the grid gets its full height.
 * (RecyclerView's auto-measure, which this manager has enabled, does the wrap_content sizing.)
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
