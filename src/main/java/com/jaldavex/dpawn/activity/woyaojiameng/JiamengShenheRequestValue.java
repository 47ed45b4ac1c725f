/*
 * Plain holder for a join or recommend application, filled through setters; every value,
 * investment and the address parts included, is a String passed on as given. checkInput always
 * accepts, so the contacts and the type are not enforced here, and error resource 0 names no
 * string.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Join or recommend a shop (type "1" join, "2" recommend). shopName and businessTime are sent
 * as they are, unset.
 */
public class JiamengShenheRequestValue implements UseCase.RequestValues {
    /**
     * Nothing here checks that type is "1" or "2"; any other string is kept as given.
     */
    private String type;
    private String contactsName;
    private String contactsPhone;
    /**
     * A String, so an amount or a range written as text passes unchanged.
     */
    private String investment;
    private String businessType;
    /**
     * province, city and area are separate texts; this class does not check that they fit
     * together.
     */
    private String province;
    private String city;
    private String area;
    private String shopAddress;
    private String remarks;
    /**
     * Its accessors keep the lower-case t: gettUserId and settUserId.
     */
    private String tUserId;
    /**
     * shopName and businessTime have getters but no setters, so code building a request cannot
     * fill them.
     */
    private String shopName;
    private String businessTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String gettUserId() {
        return tUserId;
    }

    public void settUserId(String tUserId) {
        this.tUserId = tUserId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getBusinessTime() {
        return businessTime;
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
