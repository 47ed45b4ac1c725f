/*
 * Holds one cart line, with goods data, a quantity and a selection flag, as a Serializable object
 * that does not extend BaseModel. Its accessors are plain and unchecked.
 */
package com.jaldavex.dpawn.data.bean;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {

    //商品描述
    private String detail;
    /**
     * Public and true by default, so a new cart line starts selected. isChoosed() and setChoosed()
     * read and write this same field, and Java allows the method to share the field's name.
     */
    public boolean isChoosed=true;
    //商品图片
    private String image;
    //商品状态
    private int goodsStatus;
    private int id;
    private String fcd;
    private int stock;
    /**
     * Prices are double here, unlike the float prices in GoodsCateGory, so copying a value from
     * here into GoodsCateGory needs a cast, while the other direction widens on its own.
     */
    private double oldPrice;
    private double price;
    //商品id
    private int yyGoodsId;
    /**
     * An int with no lower bound enforced; zero or a negative count is stored as given.
     */
    private int num;
    private String tUserId;
    private String name;
    private String optionName;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * gettUserId/settUserId and getTUserId/setTUserId below read and write the same tUserId field,
     * so either pair may be used.
     */
    public String gettUserId() {
        return tUserId;
    }

    public void settUserId(String tUserId) {
        this.tUserId = tUserId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getYyGoodsId() {
        return yyGoodsId;
    }

    public void setYyGoodsId(int yyGoodsId) {
        this.yyGoodsId = yyGoodsId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTUserId() {
        return tUserId;
    }

    public void setTUserId(String tUserId) {
        this.tUserId = tUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
