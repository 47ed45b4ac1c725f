/*
 * Read and written through public fields with no accessors; isBranch is an int, so it stays 0 when
 * the key is absent.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * A bank that cards can be added for. isBranch 1 means the branch must be given too. Public
 * fields, read directly by AddYinHangKaActivity.
 */
public class BankModel extends BaseModel {
    public String bankName;
    public String bankCode;
    public int isBranch;
}
