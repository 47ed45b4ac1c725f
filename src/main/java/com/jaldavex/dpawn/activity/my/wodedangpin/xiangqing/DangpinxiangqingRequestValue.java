/*
 * Holds the pawn-order id for the order-detail request.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Pawn-order detail request.
 */
public class DangpinxiangqingRequestValue implements UseCase.RequestValues {
    private String pawnOrderId;

    public String getPawnOrderId() {
        return pawnOrderId;
    }

    public void setPawnOrderId(String pawnOrderId) {
        this.pawnOrderId = pawnOrderId;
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
