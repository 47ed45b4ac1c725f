/*
 * Carries one id and nothing else; checkInput accepts any id, null included, so the request is
 * never stopped by its own check.
 */
package com.jaldavex.dpawn.activity.product.info;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Goods-detail request: the goods id.
 */
public class SimpleRequestValue implements UseCase.RequestValues {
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
