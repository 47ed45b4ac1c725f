/*
 * Wraps one activity's toolbar and custom title view behind a chainable builder. with must be
 * called after setContentView, because the constructor finds both views by id and makes the
 * toolbar the support action bar right away.
 */
package com.eleven.mvp.base.lce;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.dpawn.R;

/**
 * Configures the toolbar (R.id.toolbar) and its title view (R.id.title_content_tv) of an
 * activity's layout. The toolbar becomes the action bar, so the options menu shows on it; the
 * action bar's own title stays off.
 */
public class ToolbarManager {
    private final Toolbar toolbar;
    private final TextView titleView;

    private ToolbarManager(AppCompatActivity activity) {
        // Both ids must exist in the current layout; otherwise the fields are null and the setters
        // below throw.
        toolbar = activity.findViewById(R.id.toolbar);
        titleView = activity.findViewById(R.id.title_content_tv);
        activity.setSupportActionBar(toolbar);
        // Turns off the built-in title, so only title_content_tv shows text.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public static ToolbarManager with(AppCompatActivity activity) {
        return new ToolbarManager(activity);
    }

    public ToolbarManager title(String title) {
        titleView.setText(title);
        return this;
    }

    public ToolbarManager titleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public ToolbarManager setNavigationIcon(int resId, View.OnClickListener listener) {
        toolbar.setNavigationIcon(resId);
        // The listener replaces whatever navigation click handling the toolbar had before.
        toolbar.setNavigationOnClickListener(listener);
        return this;
    }
}
