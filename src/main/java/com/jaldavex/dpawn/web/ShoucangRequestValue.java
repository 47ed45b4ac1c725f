/*
 * Request value for favourite calls on web content; it is filled in through setters only and
 * offers no getters.
 */
package com.jaldavex.dpawn.web;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Favourite request for a web page's content.
 */
public class ShoucangRequestValue implements UseCase.RequestValues {
    private String contentId;
    private String contentType;
    private String type;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean checkInput() {
        // Every request passes this check, whatever fields are set or left null.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
