/*
 * Applies one fixed set of insets to every item through getItemOffsets.
 */
package com.eleven.mvp.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the same spacing (in px) around every item of a RecyclerView.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each item gets all four insets, so neighbours are separated by their sum: right 8 plus
        // left 8 leaves 16 px between items.
        outRect.set(left, top, right, bottom);
    }
}
