/*
 * Puts a LinearLayout of TextViews inside a HorizontalScrollView and wires it both ways to a
 * ViewPager: title clicks set the page, and a page listener feeds current and offset, which
 * dispatchDraw uses to draw the moving line. select() restyles the titles and scrolls the chosen
 * one toward the centre. setBgLine and setNavLine only store sizes and colours and ask for a
 * redraw; dispatchDraw does all the painting.
 */
package com.eleven.mvp.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of page titles bound to a ViewPager. Tapping a title opens its page; the current page's
 * title takes the selected colour and size, and a line (setNavLine) under it follows the paging.
 * A full-width line (setBgLine) runs along the bottom. The row scrolls sideways when the titles do
 * not fit, and shares out the spare width when they do.
 */
public class NavitationLayout extends HorizontalScrollView {

    private final LinearLayout titleRow;
    private final Paint paint = new Paint();
    private int color, selColor, textSize, selTextSize;
    private int bgLineHeight, bgLineColor, navLineHeight, navLineColor, navLineMargin;
    /**
     * current is the page at the left of the current scroll, and offset is how far (0 to 1) the
     * pager has moved toward the next page.
     */
    private int current;
    private float offset;

    public NavitationLayout(Context context) {
        this(context, null);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the row at least as wide as the bar, so there is spare width for the weights to
        // share.
        setFillViewport(true);
        titleRow = new LinearLayout(context);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param colorRes     title colour; selColorRes is the current page's
     * @param textSize     title size in sp; selTextSize is the current page's
     * @param marginPx     space between titles
     * @param paddingPx    space around a title's text
     * @param smoothScroll whether a tapped title scrolls the pager smoothly to its page
     */
    public void setViewPager(Context context, String[] titles, final ViewPager viewPager, int colorRes, int selColorRes,
                             int textSize, int selTextSize, int marginPx, int paddingPx, final boolean smoothScroll) {
        color = ContextCompat.getColor(context, colorRes);
        selColor = ContextCompat.getColor(context, selColorRes);
        this.textSize = textSize;
        this.selTextSize = selTextSize;
        titleRow.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            final int page = i;
            title.setOnClickListener(v -> viewPager.setCurrentItem(page, smoothScroll));
            // Weight 1 on wrap_content gives each title its text width plus an equal share of any
            // spare width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Margins sit only between titles, never before the first.
            lp.leftMargin = i == 0 ? 0 : marginPx;
            titleRow.addView(title, lp);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame; only the line moves here, while the title styles
                // change in onPageSelected.
                current = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the pager's current page at once, since no selection event comes for it.
        select(viewPager.getCurrentItem());
    }

    /** A line of the given height (dp) and colour along the bottom of the whole bar. */
    public void setBgLine(Context context, int heightDp, int colorRes) {
        bgLineHeight = dp(context, heightDp);
        bgLineColor = ContextCompat.getColor(context, colorRes);
        invalidate();
    }

    /** The current page's line: height (dp, 0 for none), colour and inset (dp) from the title's sides. */
    public void setNavLine(Context context, int heightDp, int colorRes, int marginDp) {
        navLineHeight = dp(context, heightDp);
        navLineColor = ContextCompat.getColor(context, colorRes);
        navLineMargin = dp(context, marginDp);
        invalidate();
    }

    private static int dp(Context context, int dp) {
        // Rounded to the nearest pixel: 1dp at density 1.5 gives 2 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private void select(int position) {
        current = position;
        // Clears any partial scroll, so the line sits fully under the selected title.
        offset = 0;
        for (int i = 0; i < titleRow.getChildCount(); i++) {
            TextView title = (TextView) titleRow.getChildAt(i);
            title.setTextColor(i == position ? selColor : color);
            // setTextSize with one argument takes sp.
            title.setTextSize(i == position ? selTextSize : textSize);
        }
        // brings the title into the middle of the bar, as far as the row can scroll
        final View title = titleRow.getChildAt(position);
        if (title != null) {
            post(() -> smoothScrollTo(title.getLeft() + title.getWidth() / 2 - getWidth() / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are painted after the children, so they sit on top of the titles.
        super.dispatchDraw(canvas);
        int h = getHeight();
        if (bgLineHeight > 0) {
            paint.setColor(bgLineColor);
            // The canvas is in scrolled content coordinates, so adding getScrollX keeps this line
            // fixed across the visible bar.
            canvas.drawRect(getScrollX(), h - bgLineHeight, getScrollX() + getWidth(), h, paint);
        }
        View a = titleRow.getChildAt(current);
        if (navLineHeight > 0 && a != null) {
            float left = a.getLeft(), right = a.getRight();
            View b = titleRow.getChildAt(current + 1);
            // Mid-swipe, the line's ends slide linearly toward the next title: at offset 0.5
            // between titles spanning 100 to 200 and 220 to 300, the line spans 160 to 250.
            if (offset > 0 && b != null) {
                left += (b.getLeft() - left) * offset;
                right += (b.getRight() - right) * offset;
            }
            paint.setColor(navLineColor);
            // Title positions are relative to titleRow, so its left is added; the margin then
            // trims both ends inward.
            canvas.drawRect(titleRow.getLeft() + left + navLineMargin, h - navLineHeight,
                    titleRow.getLeft() + right - navLineMargin, h, paint);
        }
    }
}
