/*
 * Measures each child at its natural size, derives its own width from the measure mode, then uses
 * one flow pass for both measuring and layout, so the row breaks always match. Selection lives in
 * each child's selected flag, which the click listeners that setAdapter installs set and clear.
 */
package com.eleven.mvp.widget.autoflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping into new rows. Tapping a child toggles its
 * selected state; unless multi-checked, selecting one child clears the others.
 */
public class AutoFlowLayout<T> extends ViewGroup {

    /**
     * The same 8dp gap separates items within a row and separates rows.
     */
    private final int gap;
    private boolean multiChecked;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setMultiChecked(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public void setAdapter(FlowAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            view.setOnClickListener(v -> {
                // Read before the loop below clears every child, this one included, so tapping the
                // only selected child deselects it.
                boolean selected = !v.isSelected();
                if (!multiChecked) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(false);
                    }
                }
                v.setSelected(selected);
            });
            addView(view);
        }
    }

    public List<View> getCheckedViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                views.add(getChildAt(i));
            }
        }
        return views;
    }

    /**
     * The first selected child in layout order, or null if none is selected.
     */
    public View getSelectedView() {
        List<View> views = getCheckedViews();
        return views.isEmpty() ? null : views.get(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified height lets each child take its natural height.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // the width all children would take in a single row
        int rowWidth = getPaddingLeft() + getPaddingRight() - gap;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, unspecified);
                // n visible children add n gaps and the starting value removes one: widths 50 and
                // 60 with gap 8 and no padding give -8 + 58 + 68 = 118.
                rowWidth += child.getMeasuredWidth() + gap;
            }
        }
        int mode = MeasureSpec.getMode(widthMeasureSpec), size = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the given size, AT_MOST stops at the single-row width, and UNSPECIFIED
        // uses that row width, floored at 0 for an empty layout.
        int width = mode == MeasureSpec.EXACTLY ? size
                : mode == MeasureSpec.AT_MOST ? Math.min(size, rowWidth) : Math.max(rowWidth, 0);
        // flow already counts the top padding, so only the bottom padding is added.
        int height = flow(width, false) + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /**
     * Places the children in rows within the given width, laying them out if asked, and returns
     * the bottom of the last row.
     */
    private int flow(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > left test keeps a child wider than the row on the current empty row instead
            // of breaking before it, so no row is ever left empty.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }
}
