/*
 * Plain holder for one pawn ticket's values, all Strings set by the caller. Nothing here derives
 * totalFee from orderMoney and the fees, or checks that redeemDate follows startDate; checkInput
 * always accepts and error resource 0 names no string.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Pawn-order (pawn ticket) request for a pawn customer.
 */
public class FabudangpinRequestValue implements UseCase.RequestValues {
    /**
     * pawnerId ties the ticket to a pawn customer; it is null until set.
     */
    private String pawnerId;
    /**
     * Money and rates are not parsed here, so any text, even one that is not a number, passes
     * through unchanged.
     */
    private String orderMoney;
    private String monthRate;
    private String monthProfitRate;
    private String synthesizeFee;
    private String totalFee;
    /**
     * Dates are plain text in whatever format the caller chose; this class imposes none.
     */
    private String startDate;
    private String redeemDate;
    private String demo;

    public String getPawnerId() {
        return pawnerId;
    }

    public void setPawnerId(String pawnerId) {
        this.pawnerId = pawnerId;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public String getMonthProfitRate() {
        return monthProfitRate;
    }

    public void setMonthProfitRate(String monthProfitRate) {
        this.monthProfitRate = monthProfitRate;
    }

    public String getSynthesizeFee() {
        return synthesizeFee;
    }

    public void setSynthesizeFee(String synthesizeFee) {
        this.synthesizeFee = synthesizeFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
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
