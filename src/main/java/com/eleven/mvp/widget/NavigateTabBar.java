/*
 * Builds a row of equal-width tabs from TabParam data and switches fragments in a FragmentManager
 * that it finds by walking the view's context up to its FragmentActivity. Each addTab creates a
 * ViewHolder and, if it is the remembered tab, shows it at once. showFragment then restyles every
 * tab, hides the other tabs' existing fragments and adds or shows the chosen one in a single
 * committed transaction. mSelectedTag is the one piece of state shared by addTab, showFragment and
 * the save and restore methods, so restoring must happen before tabs are added for the saved
 * choice to apply.
 */
package com.eleven.mvp.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs (icon over title), each hosting a fragment that the bar creates from its
 * class the first time the tab is shown. The fragments go into the first FrameLayout next to the
 * bar in its parent, with the tab's title as their fragment tag; the other tabs' fragments are
 * hidden. The first tab added (or the one saved in onSaveInstanceState) is shown when added.
 */
public class NavigateTabBar extends LinearLayout {

    private static final String KEY_SELECTED = "NavigateTabBar.selected";
    /**
     * Opaque grey for unselected titles; the selected colour comes from the theme.
     */
    private static final int COLOR_NORMAL = 0xFF999999;

    /**
     * Kept in the order the tabs were added, so a tab's tabIndex equals its position in this list.
     */
    public List<ViewHolder> mViewHolderList = new ArrayList<>();
    private OnTabSelectedListener mTabSelectListener;
    /** The tag of the shown tab; null until one is shown, meaning the first tab. */
    private String mSelectedTag;
    private final int mSelectedColor;

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        // Reads the theme's colorPrimary, following references, and uses its data as the selected
        // title colour.
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, value, true);
        mSelectedColor = value.data;
    }

    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    public static class ViewHolder {
        /** The tab's title, also its fragment's tag. */
        public Object tag;
        /** The tab's view. */
        public View tab_linear;
        /** The tab's position when it was added, counted from 0. */
        public int tabIndex;
        public TabParam pageParam;
        public Class<? extends Fragment> fragmentClass;
        public ImageView tabIcon;
        public TextView tabTitle;
    }

    /**
     * A listener takes over taps: the bar no longer switches tabs by itself, so the listener must
     * call showFragment when it wants the switch.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        mTabSelectListener = listener;
    }

    /**
     * Adds a tab; a tap on it goes to the listener, or shows its fragment if there is no listener.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam param) {
        final ViewHolder holder = new ViewHolder();
        // The title doubles as the fragment tag, so two tabs with the same title would share one
        // fragment.
        holder.tag = param.title;
        holder.tabIndex = mViewHolderList.size();
        holder.pageParam = param;
        holder.fragmentClass = fragmentClass;

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // 4dp above and below the icon and title, rounded to whole pixels.
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        holder.tabIcon = new ImageView(getContext());
        tab.addView(holder.tabIcon);
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(param.title);
        holder.tabTitle.setTextSize(12);
        tab.addView(holder.tabTitle);
        tab.setOnClickListener(v -> {
            if (mTabSelectListener != null) {
                mTabSelectListener.onTabSelected(holder);
            } else {
                showFragment(holder);
            }
        });
        holder.tab_linear = tab;
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mViewHolderList.add(holder);

        // With nothing restored, the tab at index 0 is shown; after a restore, the tab whose title
        // matches the saved tag is shown. If no added tab matches, none is shown and all stay
        // unselected.
        if (mSelectedTag == null ? holder.tabIndex == 0 : mSelectedTag.equals(holder.tag)) {
            showFragment(holder);
        } else {
            setSelected(holder, false);
        }
    }

    private void setSelected(ViewHolder holder, boolean selected) {
        holder.tabIcon.setImageResource(selected ? holder.pageParam.iconSelectedResId : holder.pageParam.iconResId);
        holder.tabTitle.setTextColor(selected ? mSelectedColor : COLOR_NORMAL);
    }

    /** Marks the tab as selected and shows its fragment, creating it the first time. */
    public void showFragment(ViewHolder holder) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // One pass restyles every tab and hides any existing fragment of the other tabs, so at
        // most the chosen fragment stays visible.
        for (ViewHolder h : mViewHolderList) {
            setSelected(h, h == holder);
            Fragment other = fm.findFragmentByTag(h.tag.toString());
            if (h != holder && other != null) {
                ft.hide(other);
            }
        }
        String tag = holder.tag.toString();
        Fragment fragment = fm.findFragmentByTag(tag);
        // A tab shown for the first time has no fragment under its tag yet, so one is created from
        // its class by name; later shows only unhide it.
        if (fragment == null) {
            ft.add(getContainerId(), Fragment.instantiate(getContext(), holder.fragmentClass.getName()), tag);
        } else {
            ft.show(fragment);
        }
        // run now, so that getFragmentByTag finds a fragment created here; a login broadcast
        // rebuilds the tabs while the activity is stopped under the login screen
        ft.commitNowAllowingStateLoss();
        // Stored after the commit, so onSaveInstanceState and later addTab calls see the tab now
        // shown.
        mSelectedTag = tag;
    }

    /** Shows the tab with the given tag, or the tab at index if no tab has that tag. */
    public void showFragmentByTag(String tag, int index) {
        for (ViewHolder holder : mViewHolderList) {
            if (holder.tag.equals(tag)) {
                showFragment(holder);
                return;
            }
        }
        // An index past the end shows nothing and leaves the current tab as it is.
        if (index < mViewHolderList.size()) {
            showFragment(mViewHolderList.get(index));
        }
    }

    /** The fragment of the tab with this tag, or null if that tab was never shown. */
    public Fragment getFragmentByTag(String tag) {
        return getFragmentManager().findFragmentByTag(tag);
    }

    /** The tab added at this position (counted from 0), or null. */
    public ViewHolder getViewHolderById(int id) {
        for (ViewHolder holder : mViewHolderList) {
            if (holder.tabIndex == id) {
                return holder;
            }
        }
        return null;
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saves null when no tab has been shown, which a restore reads back as show the first tab.
        outState.putString(KEY_SELECTED, mSelectedTag);
    }

    /** Restores the shown tab; call before adding the tabs. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mSelectedTag = savedInstanceState.getString(KEY_SELECTED);
        }
    }

    private FragmentManager getFragmentManager() {
        Context context = getContext();
        // Unwraps context wrappers, such as a theme wrapper, until it reaches the hosting
        // FragmentActivity.
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((FragmentActivity) context).getSupportFragmentManager();
    }

    /** The id of the first FrameLayout beside the bar, which holds the fragments. */
    private int getContainerId() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof FrameLayout) {
                if (child.getId() == NO_ID) {
                    // A container without an id gets a generated one, since a fragment transaction
                    // adds into a container by its id.
                    child.setId(generateViewId());
                }
                return child.getId();
            }
        }
        throw new IllegalStateException("NavigateTabBar needs a FrameLayout beside it for the fragments");
    }
}
