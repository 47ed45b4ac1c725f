/*
 * Holds one order record as String fields plus a list of DangPin items, each read and written
 * through a plain getter and setter with no validation.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

public class DangDan extends BaseModel {
    /**
     * The field and its accessors keep the spelling adress, so getAdress and setAdress are the
     * names callers must use.
     */
    private String adress;
    private String fcd;
    private String idType;


    private String mobile;
    /**
     * Kept as plain text; nothing here checks its form or whether it points anywhere.
     */
    private String pawnTicketUrl;
    private String linkmanName;
    private String pawnOrderId;
    private String idNumber;
    private String pawnerName;
    /**
     * Stored by reference: setGoodsList keeps the caller's list itself, and getGoodsList hands
     * that same list back, so edits made through either side show in both.
     */
    private List<DangPin> goodsList;


    public String getPawnTicketUrl() {
        return pawnTicketUrl;
    }

    public void setPawnTicketUrl(String pawnTicketUrl) {
        this.pawnTicketUrl = pawnTicketUrl;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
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

    public String getPawnOrderId() {
        return pawnOrderId;
    }

    public void setPawnOrderId(String pawnOrderId) {
        this.pawnOrderId = pawnOrderId;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPawnerName() {
        return pawnerName;
    }

    public void setPawnerName(String pawnerName) {
        this.pawnerName = pawnerName;
    }

    public List<DangPin> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DangPin> goodsList) {
        this.goodsList = goodsList;
    }
}
