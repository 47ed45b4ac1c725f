/*
 * Carries three strings to the banner use case; checkInput always returns true, so any of them may
 * be null, and this class itself never reads them.
 */
package com.jaldavex.dpawn.activity.home.banner;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Banner request: the site (page) and, optionally, a category or brand.
 */
public class BannerRequestValue implements UseCase.RequestValues {
    private String page;
    /**
     * With brandId, may be left null when the request is for the site alone.
     */
    private String categoryId;
    private String brandId;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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
