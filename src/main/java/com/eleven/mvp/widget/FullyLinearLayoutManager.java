/*
 * Subclasses LinearLayoutManager with only a context constructor, which gives the default vertical
 * orientation; measuring, layout and scrolling are all inherited unchanged.
 */
package com.eleven.mvp.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager that, with a wrap_content RecyclerView (for example one nested in
 * a list row or a ScrollView), measures all of its items so the list gets its full height.
 * (RecyclerView's auto-measure, which this manager has enabled, does the wrap_content sizing.)
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
