/*
 * Carries one goods record from goods/goodsInfo and the pawn lists to the screens that show or
 * pawn it, including as an Intent extra. Money values such as price, oldPrice and pawnPrice stay
 * strings as sent, so any sum or comparison must parse them first, while stock is an int. Two
 * nested lists come along with the record: imageAll, the goods' images as strings beside the
 * single image field, and list, its Attribute entries.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * A goods record as goods/goodsInfo and the pawn lists send it. Prices and ids are strings;
 * stock is a count. Serializable (through BaseModel), as it travels as an Intent extra.
 */
public class DangPin extends BaseModel {
    private String name;
    private String detail;
    private String image;
    /**
     * Null when the answer has no such key, so readers should check it before iterating.
     */
    private List<String> imageAll;
    /**
     * The prices are kept unparsed, so a missing price stays null rather than becoming zero.
     */
    private String price;
    private String oldPrice;
    private String pawnPrice;
    private String oldLevel;
    /**
     * An int, so a missing stock key reads as 0.
     */
    private int stock;
    private String spec;
    /**
     * Ids of other records are strings, like BaseModel's id, and brandName comes alongside brandId
     * so that no lookup is needed to show it.
     */
    private String brandId;
    private String brandName;
    private String categoryId;
    private String parendName;
    private String shopId;
    private String deprecitionRate;
    private String goodsEvaluate;
    /**
     * Each Attribute is serialized together with the goods when the record travels as an Intent
     * extra, so Attribute and the list implementation must be Serializable, or serializing the
     * goods fails.
     */
    private List<Attribute> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImageAll() {
        return imageAll;
    }

    public void setImageAll(List<String> imageAll) {
        this.imageAll = imageAll;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPawnPrice() {
        return pawnPrice;
    }

    public void setPawnPrice(String pawnPrice) {
        this.pawnPrice = pawnPrice;
    }

    public String getOldLevel() {
        return oldLevel;
    }

    public void setOldLevel(String oldLevel) {
        this.oldLevel = oldLevel;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getParendName() {
        return parendName;
    }

    public void setParendName(String parendName) {
        this.parendName = parendName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getDeprecitionRate() {
        return deprecitionRate;
    }

    public void setDeprecitionRate(String deprecitionRate) {
        this.deprecitionRate = deprecitionRate;
    }

    public String getGoodsEvaluate() {
        return goodsEvaluate;
    }

    public void setGoodsEvaluate(String goodsEvaluate) {
        this.goodsEvaluate = goodsEvaluate;
    }

    public List<Attribute> getList() {
        return list;
    }

    public void setList(List<Attribute> list) {
        this.list = list;
    }
}
