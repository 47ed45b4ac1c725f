/*
 * Plain holder for the coupon-list query; all four values are strings, so the caller converts the
 * paging numbers and the amount.
 */
package com.jaldavex.dpawn.activity.my.youhuiquan;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Coupon page request: status, paging and the order amount the coupons must fit.
 */
public class YouHuiQuanRequestValue implements UseCase.RequestValues {
    private String status;
    private String pageNo;
    private String pageSize;
    /**
     * A String, so its decimal text is sent exactly as set, with no rounding here.
     */
    private String amount;

    public String getStatus() {
        return status;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getAmount() {
        return amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
