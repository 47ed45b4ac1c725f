/*
 * Carries one string to the home use case; checkInput always returns true, so no page value, null
 * included, is rejected here.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Home page request: page is the site whose notices are asked for.
 */
public class HomeRequestValue implements UseCase.RequestValues {
    private String page;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
