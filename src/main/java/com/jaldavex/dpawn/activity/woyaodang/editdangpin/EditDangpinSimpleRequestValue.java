/*
 * Plain holder for one pawn goods record with its image and option lists, plus an ids array for
 * deletes. All scalar values, price, stock and rate included, are Strings, so parsing and
 * formatting belong to the caller. Fields start null, and checkInput accepts a request with every
 * field null.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Pawn-goods request: the goods to save or update, or the ids to delete. defaultHot, defaultNew,
 * del, fcd and lcd are sent as they are, unset.
 */
public class EditDangpinSimpleRequestValue implements UseCase.RequestValues {
    /**
     * id names a single goods record, while ids below holds several for a delete.
     */
    private String id;
    private String pawnerId;
    private String shopId;
    private String name;
    private String categoryId;
    private String brandId;
    private String spec;
    private String stock;
    /**
     * Price, evaluation and rate are kept as given, so their format, such as decimals or a
     * percent, is up to the caller.
     */
    private String pawnPrice;
    private String goodsEvaluate;
    private String deprecitionRate;
    private String detail;
    /**
     * Arrays are stored and returned as given, not copied, so changing the caller's array later
     * changes what this object holds; if put into a request map as arrays, MD5Util.md5Sign does
     * not sign them.
     */
    private String[] images;
    private String[] options;
    private String[] ids;
    /**
     * These five have getters but no setters, so code building a request cannot give them values.
     */
    private String defaultHot;
    private String defaultNew;
    private String del;
    private String fcd;
    private String lcd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPawnerId() {
        return pawnerId;
    }

    public void setPawnerId(String pawnerId) {
        this.pawnerId = pawnerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getPawnPrice() {
        return pawnPrice;
    }

    public void setPawnPrice(String pawnPrice) {
        this.pawnPrice = pawnPrice;
    }

    public String getGoodsEvaluate() {
        return goodsEvaluate;
    }

    public void setGoodsEvaluate(String goodsEvaluate) {
        this.goodsEvaluate = goodsEvaluate;
    }

    public String getDeprecitionRate() {
        return deprecitionRate;
    }

    public void setDeprecitionRate(String deprecitionRate) {
        this.deprecitionRate = deprecitionRate;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public String getDefaultHot() {
        return defaultHot;
    }

    public String getDefaultNew() {
        return defaultNew;
    }

    public String getDel() {
        return del;
    }

    public String getFcd() {
        return fcd;
    }

    public String getLcd() {
        return lcd;
    }

    /**
     * Always true: no field, not even name or pawnerId, is required here.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
