/*
 * Carries a single order id or an array of ids for an order-detail call. checkInput accepts every
 * state, so a null id or null ids pass through unchecked.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Order-detail request: id for a status update, ids for a delete.
 */
public class DingdanxiangqingRequestValue implements UseCase.RequestValues {
    private String id;
    private String[] ids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String[] getIds() {
        return ids;
    }

    /**
     * The array is kept by reference, not copied, so later changes the caller makes to it are seen
     * here.
     */
    public void setIds(String[] ids) {
        this.ids = ids;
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
