package com.jaldavex.dpawn.activity.my.feedback;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Feedback request: proType is the 1-based type code as a string, proDepict the description,
 * proPicture the screenshots as Base64 JPEGs joined by commas.
 */
public class FeedBackRequestValue implements UseCase.RequestValues {
    private int errorMessageRes;

    String proType;
    String proDepict;
    String proPicture;

    /**
     * Stays 0 unless set; both getters return the same field.
     */
    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getProDepict() {
        return proDepict;
    }

    public void setProDepict(String proDepict) {
        this.proDepict = proDepict;
    }

    public String getProPicture() {
        return proPicture;
    }

    public void setProPicture(String proPicture) {
        this.proPicture = proPicture;
    }
}
