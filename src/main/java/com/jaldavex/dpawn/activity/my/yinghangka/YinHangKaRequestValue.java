/*
 * Plain string holder for the bank-card screen's requests; nothing is derived or converted, so
 * each getter returns exactly what its setter was given, or null.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.domain.UseCase;

/**
 * Bank-card request: the card to add, or the id of the card to delete.
 */
public class YinHangKaRequestValue implements UseCase.RequestValues {
    private String id;
    /**
     * Kept as a String, so leading zeros in a card number survive.
     */
    private String bankCard;
    private String bankCode;
    private String bankMobile;
    private String bankName;
    private String defaultBank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDefaultBank() {
        return defaultBank;
    }

    public void setDefaultBank(String defaultBank) {
        this.defaultBank = defaultBank;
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
