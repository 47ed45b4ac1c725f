/*
 * Holds the phone number for an SMS verification-code request, together with a picture captcha and
 * a type. It checks the phone before the use case sends anything. When the check fails, checkInput
 * stores the reason as a string resource id, and getErrorStringRes and getErrorMessageRes both
 * return that id.
 */
package com.jaldavex.dpawn.activity.login;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.R;

/**
 * SMS-code request: the phone (username), and the picture captcha and type for the captcha-gated
 * request.
 */
public class SmsRequestValue implements UseCase.RequestValues {
    private String username;
    private String picCode;
    private String type;
    /**
     * Stays 0 until a check fails. A later successful check does not reset it, so it keeps the
     * last failure.
     */
    private int errorMessageRes;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPicCode() {
        return picCode;
    }

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    public String getType() {
        return type;
    }

    /**
     * Checks the phone: empty gives error_phone_empty, a malformed number error_phone_fail.
     */
    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(username)) {
            errorMessageRes = R.string.error_phone_empty;
        } else if (!RegexUtils.isMobileExact(username)) {
            errorMessageRes = R.string.error_phone_fail;
        } else {
            return true;
        }
        return false;
    }

    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }
}
