/*
 * Holds one user's profile, identity and amount fields as Strings with plain getters and setters,
 * extending BaseModel. Only isBusiness() does more than pass a value through: it turns the
 * isBusiness text into a boolean. Amounts, counts and ids are all kept as text, so callers parse
 * them themselves.
 */
package com.jaldavex.dpawn.data.bean;

import com.blankj.utilcode.util.StringUtils;

public class UserModel extends BaseModel {
    private String birthday;
    /**
     * Several fields keep underscores in their names and the accessors repeat them, as in
     * getLive_address and setReal_name, so callers must use those exact names.
     */
    private String live_address;
    private String fcd;
    private String head_img;
    private String sex;
    /**
     * Held as text like the other amounts. Nothing here parses it, so the caller must convert a
     * value such as 1500.00 and must also handle a null or non-numeric value.
     */
    private String creditLimit;
    private String consumptionAmount;
    private String goodsAmount;
    private String mobile;
    private String del;
    private String real_name;
    private String lcd;
    private String message;
    private String identity_card;
    private String redPacket;
    private String card_address;
    /**
     * Kept as text; compare ids with equals, not ==.
     */
    private String user_id;
    private String collections;
    private String nonPaymentOrder;
    private String integral;
    private String nick_name;
    /**
     * Raw flag text; isBusiness() reads it and getIsBusiness returns it unchanged.
     */
    private String isBusiness;

    /**
     * Returns false when the flag is null or empty; this is checked first, so equals is never
     * called on null. Otherwise it returns true only for exactly Y. Y gives true, while y, N or
     * Yes give false, because equals is case-sensitive.
     */
    public boolean isBusiness() {
        if (StringUtils.isEmpty(isBusiness))
            return false;
        return isBusiness.equals("Y");
    }

    /**
     * Returns the raw string, so it can be null where isBusiness() reports false.
     */
    public String getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(String isBusiness) {
        this.isBusiness = isBusiness;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLive_address() {
        return live_address;
    }

    public void setLive_address(String live_address) {
        this.live_address = live_address;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getLcd() {
        return lcd;
    }

    public void setLcd(String lcd) {
        this.lcd = lcd;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public String getCard_address() {
        return card_address;
    }

    public void setCard_address(String card_address) {
        this.card_address = card_address;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }

    /**
     * Stored as text like the other counts, so integral, collections and nonPaymentOrder need
     * parsing before any arithmetic.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getNonPaymentOrder() {
        return nonPaymentOrder;
    }

    public void setNonPaymentOrder(String nonPaymentOrder) {
        this.nonPaymentOrder = nonPaymentOrder;
    }
}
