/*
 * Carries a single order number for a payment call. checkInput always passes, so a null or empty
 * number is not rejected here and reaches the use case as it is.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Payment request: the order number to pay or to ask the payment state of.
 */
public class OrderSubmitRequestValue implements UseCase.RequestValues {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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
