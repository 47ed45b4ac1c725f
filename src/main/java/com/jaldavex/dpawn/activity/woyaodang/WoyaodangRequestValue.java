/*
 * Plain holder filled through setters, one pair per field. Every value, page and limit included,
 * is a String, so numbers are formatted by the caller. checkInput always accepts, so nothing here
 * checks the mobile number or idNumber, and error resource 0 names no string.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Pawn-customer request: the customer to save, or the page of a customer's goods (pawnerId,
 * page, limit).
 */
public class WoyaodangRequestValue implements UseCase.RequestValues {
    /**
     * Every field starts null, and a getter returns null for any value never set.
     */
    private String pawnerName;
    private String linkmanName;
    private String mobile;
    private String idType;
    private String idNumber;
    private String area;
    private String address;
    /**
     * Its accessors keep the lower-case t: gettUserId and settUserId.
     */
    private String tUserId;
    /**
     * pawnerId, page and limit belong to the goods-page request; a customer save can leave them
     * null.
     */
    private String pawnerId;
    /**
     * A String rather than an int, so the caller formats it, for example with String.valueOf(1).
     */
    private String page;
    private String limit;

    public String getPawnerName() {
        return pawnerName;
    }

    public void setPawnerName(String pawnerName) {
        this.pawnerName = pawnerName;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String gettUserId() {
        return tUserId;
    }

    public void settUserId(String tUserId) {
        this.tUserId = tUserId;
    }

    public String getPawnerId() {
        return pawnerId;
    }

    public void setPawnerId(String pawnerId) {
        this.pawnerId = pawnerId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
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
