/*
 * Runs once per outgoing request: it copies the request into a builder, reads both values from
 * SharedPreferences at that moment, and forwards the rebuilt request down the chain. Because the
 * values are read each time, a login, logout or new captcha session takes effect on the next
 * request without rebuilding the client.
 */
package com.jaldavex.dpawn;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jaldavex.dpawn.common.SPKey;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored session to every request: the login token that LoginInterceptor keeps under
 * SP "SESSION_ID" as header "Authorization", and the captcha session id that
 * VerifyCodeRegistFragment keeps under SP "sessionId" as header "sessionId". A header is left out
 * while its value is not stored.
 */
public class HeaderRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = SPUtils.getInstance().getString(SPKey.SESSION_ID);
        if (!StringUtils.isEmpty(token)) {
            // header() replaces any Authorization value already on the request instead of adding a
            // second one.
            builder.header("Authorization", token);
        }
        String captchaSession = SPUtils.getInstance().getString(SPKey.SESSIONID);
        if (!StringUtils.isEmpty(captchaSession)) {
            builder.header("sessionId", captchaSession);
        }
        return chain.proceed(builder.build());
    }
}
