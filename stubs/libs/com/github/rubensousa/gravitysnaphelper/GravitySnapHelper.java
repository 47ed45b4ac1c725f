// Stand-in for GravitySnapHelper (com.github.rubensousa.gravitysnaphelper), support-library flavour.
package com.github.rubensousa.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snaps the nearest item to the list's start edge (gravity START, LEFT or TOP) or end edge
 * (END, RIGHT or BOTTOM) instead of its centre. No snapping once the list is at that end.
 */
public class GravitySnapHelper extends LinearSnapHelper {
    private final boolean snapToStart;

    public GravitySnapHelper(int gravity) {
        // Any other gravity, such as CENTER, quietly snaps to the end edge in this stub, while the
        // library throws IllegalArgumentException for a gravity it does not support.
        snapToStart = gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm)
                : OrientationHelper.createVerticalHelper(lm);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        OrientationHelper h = helper(lm);
        int distance = snapToStart ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        return lm.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager)) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        OrientationHelper h = helper(lm);
        boolean atEnd = snapToStart ? llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1
                : llm.findFirstCompletelyVisibleItemPosition() == 0;
        int position = snapToStart ? llm.findFirstVisibleItemPosition() : llm.findLastVisibleItemPosition();
        if (atEnd || position == RecyclerView.NO_POSITION) {
            return null;
        }
        View view = lm.findViewByPosition(position);
        // The edge item wins if at least half of it is visible, otherwise its neighbour inwards.
        int visible = snapToStart ? h.getDecoratedEnd(view) - h.getStartAfterPadding()
                : h.getEndAfterPadding() - h.getDecoratedStart(view);
        if (visible * 2 >= h.getDecoratedMeasurement(view)) {
            return view;
        }
        return lm.findViewByPosition(snapToStart ? position + 1 : position - 1);
    }
}
