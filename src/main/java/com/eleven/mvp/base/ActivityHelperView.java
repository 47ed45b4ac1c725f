/*
 * Lets a presenter get a Context from its view; activities return themselves, fragments return
 * their host activity.
 */
package com.eleven.mvp.base;

import android.content.Context;

/**
 * Gives presenters a context from their view.
 */
public interface ActivityHelperView {
    Context getActivityContext();
}
