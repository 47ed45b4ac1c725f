/*
 * Carries one of the user's bank cards, with the bank's name and the card value as plain strings,
 * and is serializable through BaseModel.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * A bank card of the user.
 */
public class BankCardModel extends BaseModel {
    private String bankName;
    private String bankCard;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
