/*
 * Plain bean for the pawn company shown on the pawn form: name, business licence image, address
 * and telephone, all strings. A key the server leaves out of the answer leaves its field null, so
 * every getter here may return null.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * The pawn company shown at the top of the pawn form.
 */
public class CompanyBean extends BaseModel {
    private String companyName;
    private String busLicenseImg;
    private String address;
    private String tel;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusLicenseImg() {
        return busLicenseImg;
    }

    public void setBusLicenseImg(String busLicenseImg) {
        this.busLicenseImg = busLicenseImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
