/*
 * Carries six public String fields with no accessors or checks; they are filled and read directly.
 */
package com.jaldavex.dpawn.data.bean;

public class ConfirmIdModel extends BaseModel {
    public String birthday;
    public String cardAddress;
    public String idCard;
    public String realName;
    public String sex;
    public String validDate;
}
