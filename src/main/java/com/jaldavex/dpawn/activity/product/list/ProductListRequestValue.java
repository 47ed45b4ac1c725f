/*
 * Carries the product-list query as nullable strings; a caller sets only what one request needs,
 * and the rest stay null because nothing here assigns defaults.
 */
package com.jaldavex.dpawn.activity.product.list;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Goods list, search and favourite-save request. orderFlag is the sort (see DataBean.getSort),
 * optionName the comma-joined filter option ids.
 */
public class ProductListRequestValue implements UseCase.RequestValues {
    private String name;
    private String brandId;
    private String categoryId;
    private String parentId;
    /**
     * One string, not a list: joining several option ids, for example "3,7", is left to the
     * caller.
     */
    private String optionName;
    private String orderFlag;
    /**
     * pageNo and pageSize are strings, so for page 2 of 20 rows the caller sets "2" and "20".
     */
    private String pageNo;
    private String pageSize;
    private String yyGoodsId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getYyGoodsId() {
        return yyGoodsId;
    }

    public void setYyGoodsId(String yyGoodsId) {
        this.yyGoodsId = yyGoodsId;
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
