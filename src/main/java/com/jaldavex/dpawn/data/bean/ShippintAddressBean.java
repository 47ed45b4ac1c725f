/*
 * Holds one address record as nine String fields with plain getters and setters, extending
 * BaseModel. No field is parsed, trimmed or checked.
 */
package com.jaldavex.dpawn.data.bean;

public class ShippintAddressBean extends BaseModel {

    private String consignee;

    private String fcd;
    /**
     * No format check: whatever string is set, including null or empty, is returned unchanged.
     */
    private String mobile;
    private String areaAddress;
    private String detailAddress;
    private String del;
    private String lcd;
    /**
     * An id kept as text. Compare it with equals rather than ==, since two equal ids can be
     * different String objects.
     */
    private String userId;
    /**
     * Stored as text, not as a boolean, so any test against it has to compare the exact string the
     * source sends.
     */
    private String defaultAddress;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }


    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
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

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getLcd() {
        return lcd;
    }

    public void setLcd(String lcd) {
        this.lcd = lcd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
