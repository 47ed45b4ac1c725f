/*
 * Holds the fields sent for login, registration and password requests, and validates the ones
 * registration depends on. checkInput applies its rules in a fixed order and records the first
 * failure as a string resource id. The presenter reads that id through getErrorStringRes to pick a
 * field to focus and a toast to show.
 */
package com.jaldavex.dpawn.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.R;

public class LoginRequestValue implements UseCase.RequestValues {
    private String password;
    private String deviceType;
    /**
     * Starts as "Android"; the other strings start null and type starts at 0.
     */
    private String channel_type = "Android";
    private String account;
    private String msgVerifyCode;
    private String invitation;
    private String imgCode;
    private String passwordOld;
    /**
     * Stays 0 until checkInput fails. A later passing check does not reset it, so an old id can
     * remain.
     */
    private int errorResources;


    private int type;

    public String getPasswordOld() {
        return passwordOld;
    }

    public void setPasswordOld(String passwordOld) {
        this.passwordOld = passwordOld;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getErrorResources() {
        return errorResources;
    }

    public void setErrorResources(int errorResources) {
        this.errorResources = errorResources;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMsgVerifyCode() {
        return msgVerifyCode;
    }

    public void setMsgVerifyCode(String msgVerifyCode) {
        this.msgVerifyCode = msgVerifyCode;
    }


    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    /**
     * Checks run in this order: account empty, account not an exact mobile number by RegexUtils,
     * SMS code empty, SMS code length not 6. For example, a valid phone with code "12345" gives
     * error_verify_fail and false. TextUtils.isEmpty treats null as empty. Password, imgCode and
     * invitation are never checked.
     */
    @Override public boolean checkInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(account)) {
            errorResources = R.string.error_phone_empty;
        } else if (!RegexUtils.isMobileExact(account)) {
            errorResources = R.string.error_phone_fail;
        } else if (TextUtils.isEmpty(msgVerifyCode)) {
            errorResources = R.string.error_verify_empty;
        } else if (msgVerifyCode.length() != 6) {
            errorResources = R.string.error_verify_fail;
        } else {
            valid = true;
        }

        return valid;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }

}
