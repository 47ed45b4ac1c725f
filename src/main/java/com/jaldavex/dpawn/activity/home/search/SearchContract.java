/*
 * Declares the search screen's presenter, which takes a keyword, and the view callback for a
 * finished goods search.
 */
package com.jaldavex.dpawn.activity.home.search;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SearchContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void goodsSearchSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        public void goodsSearch(String keyword);
    }
}
