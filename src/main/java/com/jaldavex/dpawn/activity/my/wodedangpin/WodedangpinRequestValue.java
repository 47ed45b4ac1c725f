/*
 * Holds the status and paging values for the pawned-goods list request, all as strings, so callers
 * convert page numbers themselves.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import com.eleven.mvp.base.domain.UseCase;

/**
 * My pawned goods page request: the pawn-order status (goodstatus) and paging.
 */
public class WodedangpinRequestValue implements UseCase.RequestValues {
    private String goodstatus;
    private String limit;
    private String page;

    public String getGoodstatus() {
        return goodstatus;
    }

    public void setGoodstatus(String goodstatus) {
        this.goodstatus = goodstatus;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public boolean checkInput() {
        // Every value passes, including one with all three fields still null.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
