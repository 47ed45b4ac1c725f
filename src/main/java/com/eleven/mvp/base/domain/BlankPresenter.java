/*
 * A no-op presenter for screens that need no presenter logic. It keeps no state, so the single
 * INSTANCE can be shared and returned from createPresenter.
 */
package com.eleven.mvp.base.domain;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Presenter that does nothing, for screens without presenter logic.
 */
@SuppressWarnings("rawtypes")
public class BlankPresenter implements MvpPresenter {
    public static final BlankPresenter INSTANCE = new BlankPresenter();

    @Override
    public void attachView(MvpView view) {
    }

    @Override
    public void detachView(boolean retainInstance) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
