/*
 * Holds the parameters for an order call as plain String fields with matching getters and setters,
 * plus a list of GoodsInfo goods lines for an order being saved. Callers fill only the fields
 * their call needs and leave the rest null. Nothing here checks them, since checkInput accepts
 * every state.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import com.eleven.mvp.base.domain.UseCase;

import java.util.List;

/**
 * Order request: the status filter of the order list (id and status), or the order to save
 * (address, money and its goods lines in orderDetailLi).
 */
public class DingdanRequestValue implements UseCase.RequestValues {
    private String id;
    private String status;
    private String payment;
    private String orderSource;
    private String orderMoney;
    private String shippingId;
    private String consignee;
    private String mobile;
    private String areaAddress;
    private String detailAddress;
    /**
     * The list is stored and returned as the same reference, so changes the caller makes to it
     * after setOrderDetailLi still show through getOrderDetailLi.
     */
    private List<GoodsInfo> orderDetailLi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getShippingId() {
        return shippingId;
    }

    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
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

    public List<GoodsInfo> getOrderDetailLi() {
        return orderDetailLi;
    }

    public void setOrderDetailLi(List<GoodsInfo> orderDetailLi) {
        this.orderDetailLi = orderDetailLi;
    }

    /**
     * One goods line of the order; FastJson sends it through its getters.
     */
    public static class GoodsInfo {
        /**
         * Counts and amounts are kept as text. Nothing here parses them or derives totalFee from
         * num and unitPrice, so whatever values the caller sets go out as given, even if totalFee
         * differs from num times unitPrice.
         */
        private String goodsId;
        private String num;
        private String unitPrice;
        private String totalFee;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }
    }

    /**
     * Always true, so an order request never fails validation here, whichever fields are null.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    /**
     * 0 is returned because there is no error message to show; checkInput never fails.
     */
    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
