/*
 * Reserves divider space beside each grid cell in getItemOffsets and paints that space in onDraw,
 * with both using one rule for whether a cell ends its row.
 */
package com.eleven.mvp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws 1dp lines of the given colour between the cells of a grid with spanCount columns: a line
 * on the right of every cell but the last in its row, and one under every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int size;
    private final Paint paint = new Paint();

    public DividerGridItemDecoration(Context context, int spanCount, int colorRes) {
        this.spanCount = spanCount;
        // One device pixel per dp, rounded but never below 1: density 3 gives 3 px, and density
        // 0.75 still gives 1.
        size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    private boolean isLastColumn(View child, RecyclerView parent) {
        // The column comes from the adapter position modulo spanCount, which holds only when each
        // item spans one column; with spanCount 3, position 5 gives 2, the last column.
        return parent.getChildAdapterPosition(child) % spanCount == spanCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // The bottom line runs size past the right edge, so it covers the corner where it
            // meets the right-hand line.
            c.drawRect(l, b, r + size, b + size, paint);
            if (!isLastColumn(child, parent)) {
                c.drawRect(r, t, r + size, b, paint);
            }
        }
    }
}
