/*
 * Holds the Alipay app id and RSA2 private key for payment requests.
 */
package com.jaldavex.dpawn.common;

public class Constant {
    //支付宝支付业务：入参app_id
    public static final String APPID = "YOUR_ALIPAY_APP_ID";

    //支付宝支付业务：RSA2私钥
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

}
