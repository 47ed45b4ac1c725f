/*
 * Carries a list of DangPin items with an order id and a status string. The list is stored and
 * returned by reference, so edits made through getGoodsList change the model's own list.
 */
package com.jaldavex.dpawn.data.bean;

import java.util.List;

public class DangPinModel extends BaseModel {
    List<DangPin> goodsList;

    public List<DangPin> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DangPin> goodsList) {
        this.goodsList = goodsList;
    }

    public String getPawnOrderId() {
        return pawnOrderId;
    }

    public void setPawnOrderId(String pawnOrderId) {
        this.pawnOrderId = pawnOrderId;
    }

    public String getPawnOrderStatus() {
        return pawnOrderStatus;
    }

    public void setPawnOrderStatus(String pawnOrderStatus) {
        this.pawnOrderStatus = pawnOrderStatus;
    }

    private String pawnOrderId;
    private String pawnOrderStatus;
}
