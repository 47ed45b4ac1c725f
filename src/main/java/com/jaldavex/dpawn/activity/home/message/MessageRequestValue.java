/*
 * Carries the page number and page size for loading one page of the message centre. Both are kept
 * as strings. It always passes validation, so the use case never shows an error for it.
 */
package com.jaldavex.dpawn.activity.home.message;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Message-centre page request.
 */
public class MessageRequestValue implements UseCase.RequestValues {
    /**
     * Both paging values stay null until their setters run.
     */
    private String pageNo;
    private String pageSize;

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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
