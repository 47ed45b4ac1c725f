/*
 * Holds a coupon as the server sends it, with every value kept as a string. With redAmount "10"
 * and amount "100", an order of 100 or more takes 10 off and one of 99.99 does not; code that
 * applies the coupon must parse both strings first.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * A coupon: redAmount off an order of at least amount, valid from addTime to expiredTime.
 */
public class YouHuiQuan extends BaseModel {
    private String name;
    private String redAmount;
    private String amount;
    /**
     * addTime and expiredTime are unparsed strings, so a validity check must parse them before
     * comparing.
     */
    private String addTime;
    private String expiredTime;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
