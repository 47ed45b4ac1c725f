/*
 * Holds one goods line of an order, as it arrives inside OrderBean.goodsList: name, text, image,
 * unit price and quantity. unit_price and num arrive as strings and are not parsed here, so a
 * missing value stays null. Because it extends BaseModel, the line is serialized together with its
 * order.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * One goods line of an order.
 */
public class GoodsListBean extends BaseModel {
    private String name;
    private String detail;
    private String image;
    private String unit_price;
    private String num;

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

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
