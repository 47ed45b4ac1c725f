/*
 * Holds a branch name and a code string. The fields are public and also have getters and setters,
 * so both routes reach the same value.
 */
package com.jaldavex.dpawn.data.bean;

public class BankBranch extends BaseModel {
    public String branchName;
    public String yeeBranchCode;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getYeeBranchCode() {
        return yeeBranchCode;
    }

    public void setYeeBranchCode(String yeeBranchCode) {
        this.yeeBranchCode = yeeBranchCode;
    }
}
