/*
 * Shared envelope of every answer. success is a primitive boolean, so an answer without that key
 * reads as failed, and msg stays null when the server sends none.
 */
package com.jaldavex.dpawn.data.bean.results;

/**
 * The envelope fields of every server answer: whether the call succeeded, and the server's
 * message (the error text, or for getCaptcha the Base64 captcha image).
 */
public class BaseDataResult {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
