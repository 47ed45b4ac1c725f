// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.view.ScrollingView;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (its first child). Pulling the content down while it is at its top
 * calls onRefresh; pulling it up at its bottom, or scrolling it to its end with auto load-more
 * on, calls onLoadmore. A spinner shows until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int trigger;
    private final ProgressBar header;
    private final ProgressBar footer;
    private View content;
    /** The content itself or the first scrolling view inside it; its scroll edges are checked. */
    private View scroller;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The srl layout attributes are not read in this stub, so XML settings such as
        // srlEnableLoadmore have no effect, unlike SmartRefreshLayout, which applies them.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = Math.round(60 * getResources().getDisplayMetrics().density);
        header = spinner();
        footer = spinner();
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (enableAutoLoadmore && canLoadmore() && scroller.canScrollVertically(-1)) {
                    startLoadmore();
                }
            }
        });
    }

    private ProgressBar spinner() {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(INVISIBLE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        View found = findScroller(content);
        scroller = found != null ? found : content;
        addView(header, new LayoutParams(trigger, trigger, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footer, new LayoutParams(trigger, trigger, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView;
    }

    /** The first scrolling view at or under view, or null. */
    private static View findScroller(View view) {
        if (scrolls(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScroller(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return content != null && !refreshing && !loading && refreshListener != null && !scroller.canScrollVertically(-1);
    }

    private boolean canLoadmore() {
        return content != null && !refreshing && !loading && enableLoadmore && loadmoreListener != null
                && !scroller.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && canRefresh() || dy < -touchSlop && canLoadmore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || refreshing || loading) {
            return false;
        }
        // The content follows the finger at half speed, only in a direction that is allowed now.
        float offset = (ev.getY() - downY) / 2;
        offset = canRefresh() ? offset : Math.min(offset, 0);
        offset = canLoadmore() ? offset : Math.max(offset, 0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= trigger) {
                    startRefresh();
                } else if (offset <= -trigger) {
                    startLoadmore();
                } else {
                    content.animate().translationY(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        content.animate().translationY(trigger);
        header.setVisibility(VISIBLE);
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        loading = true;
        content.animate().translationY(-trigger);
        footer.setVisibility(VISIBLE);
        loadmoreListener.onLoadmore(this);
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setVisibility(INVISIBLE);
            content.animate().translationY(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (loading) {
            loading = false;
            footer.setVisibility(INVISIBLE);
            content.animate().translationY(0);
        }
        return this;
    }
}
