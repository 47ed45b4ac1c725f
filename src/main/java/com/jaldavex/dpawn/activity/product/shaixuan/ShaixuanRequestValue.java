/*
 * Carries one id for the filter-attribute request; checkInput accepts any value, null included, so
 * the request is never held back by its own check.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Filter-attribute request: a category (or goods) id.
 */
public class ShaixuanRequestValue implements UseCase.RequestValues {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
