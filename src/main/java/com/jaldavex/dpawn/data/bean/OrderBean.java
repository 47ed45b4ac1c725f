/*
 * Carries one order from order/queryMyOrder to the order list and to the screens it is passed to
 * as an Intent extra: number, money, quantity, goods lines, delivery contact and address, and
 * shipping details. Everything except orderStatus stays a string as sent. goodsList holds
 * GoodsListBean lines, which are BaseModel beans too, so the whole order can be Java-serialized as
 * long as the list implementation can.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

/**
 * An order as order/queryMyOrder sends it. orderStatus is 1 to 6 (an index into
 * DingdanActivity.titles). Serializable, as it travels as an Intent extra.
 */
public class OrderBean extends BaseModel {
    /**
     * An int, so a missing status reads as 0, which falls outside the 1 to 6 range used for
     * titles.
     */
    private int orderStatus;
    private String orderNumber;
    private String orderMoney;
    private String num;
    private List<GoodsListBean> goodsList;
    /**
     * Receiver name and phone, then the address kept as two strings: an area part and a detailed
     * part.
     */
    private String consignee;
    private String mobile;
    private String areaAddress;
    private String detailAddress;
    /**
     * comname, expressNo and fcd are kept as sent and are null whenever the answer leaves them
     * out.
     */
    private String comname;
    private String expressNo;
    private String fcd;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }
}
