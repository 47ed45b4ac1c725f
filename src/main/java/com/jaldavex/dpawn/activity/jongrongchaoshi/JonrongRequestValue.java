/*
 * Holds one finance-product application as it moves from the product page to the form and on to
 * the use case. The product's id, user type, interest rate and term are set once, in the
 * constructor, and have no setters. The applicant's name, phone, amount, remarks and image strings
 * are added through setters before sending. Validation always passes and reports no error string,
 * so any checking of the form has to happen before this object reaches the use case.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import com.eleven.mvp.base.domain.UseCase;

import java.io.Serializable;

/**
 * A finance-product application. The product fields (productId, fuserType, interestRate, term) come
 * with the object the screen is started with; the screen adds the applicant's fields. Serializable,
 * as it travels as an Intent extra.
 */
public class JonrongRequestValue implements UseCase.RequestValues, Serializable {
    /**
     * Every value, numbers included, is kept as the string the caller passed, with no parsing.
     */
    private String productId;
    private String fuserType;
    private String interestRate;
    private String term;
    private String userName;
    private String userPhone;
    /**
     * Held by reference. setImages and getImages pass the same array, so later changes to that
     * array show through.
     */
    private String[] images;
    private String applyAmount;
    private String remarks;

    /**
     * The product that the finance supermarket's page hands over.
     */
    public JonrongRequestValue(String productId, String fuserType, String interestRate, String term) {
        this.productId = productId;
        this.fuserType = fuserType;
        this.interestRate = interestRate;
        this.term = term;
    }

    public String getProductId() {
        return productId;
    }

    public String getFuserType() {
        return fuserType;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getTerm() {
        return term;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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
