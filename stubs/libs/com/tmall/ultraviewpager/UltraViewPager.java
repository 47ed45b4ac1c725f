// Stand-in for UltraViewPager (com.tmall.ultraviewpager): a view that holds a support ViewPager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UltraViewPager extends FrameLayout {
    /** Paging direction; the inner ViewPager pages horizontally. */
    public enum ScrollMode {
        /**
         * Only HORIZONTAL exists here, while UltraViewPager's ScrollMode also offers VERTICAL.
         */
        HORIZONTAL
    }

    private final ViewPager viewPager;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** HORIZONTAL, the only mode, is how the inner ViewPager always pages. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }
}
