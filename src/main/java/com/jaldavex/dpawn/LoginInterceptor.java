/*
 * Watches every HTTP response passing through OkHttp and keeps the app-wide login state in step
 * with the server. A login call, or a register call that returns 200, yields an authorization
 * token that is kept in Aapplication and persisted with SPUtils. A successful user-center query
 * stores the user model and binds the push alias. A successful logout, or a 401 from any call
 * other than login, wipes the stored login, session, cart and alias. Bodies are read from a
 * buffered clone so the caller still gets the full response, and any failure in this bookkeeping
 * is only logged.
 */
package com.jaldavex.dpawn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.UserModel;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 拦截
 */
public class LoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);
        final int successCode = 200;

        try {
            // Buffers the whole body, so the clones below read all of it and not only what has
            // arrived so far.
            response.body().source().request(Long.MAX_VALUE);

            // The 200 check sits inside the parentheses with register, so a login response is
            // parsed whatever its status code. The token is then stored only when the body's
            // DataResult reports success.
            if (request.url().toString().contains("account/login") || (request.url().toString().contains("user/register") && response.code() == successCode)) {
                // Decodes with the charset named in Content-Type, falling back to UTF-8 when none
                // is given. Reading from a clone leaves the original buffer unread for the caller.
                String msg = response.body().source().buffer().clone().readString(response.body().contentType().charset(Charset.forName("UTF-8")));
                DataResult dataResult = JSON.parseObject(msg, DataResult.class);
                if (dataResult != null) {
                    if (dataResult.isSuccess()) {
                        // The token is kept in memory for this run and saved under SESSION_ID, the
                        // key MainActivity checks on start to decide whether to load the user.
                        Aapplication.authorization = dataResult.getAuthorization();
                        SPUtils.getInstance().put(SPKey.SESSION_ID,dataResult.getAuthorization());
                    }
                }
            } else if (request.url().toString().contains("user/queryUserCenter") && response.code() == successCode) {

                String msg = response.body().source().buffer().clone().readString(response.body().contentType().charset(Charset.forName("UTF-8")));
                // The TypeReference keeps the generic UserModel type, so getData returns a
                // UserModel rather than a plain JSON object.
                DataResult<UserModel> dataResult = JSON.parseObject(msg, new TypeReference<DataResult<UserModel>>() {
                });
                if (dataResult != null) {
                    if (dataResult.isSuccess()) {
                        Aapplication.userModel = dataResult.getData();
                        SPUtils.getInstance().put(SPKey.LOGIN, JSON.toJSONString(dataResult.getData()));
                        Aapplication.bindAlias();
                    }
                }
            } else if (request.url().toString().contains("account/logout") && response.code() == successCode || (response.code() == 401)) {
                // && binds tighter than ||, so this branch runs for a logout answered with 200, or
                // for any 401 that the first two branches did not take.
                SPUtils.getInstance().remove(SPKey.LOGIN);
                SPUtils.getInstance().remove(SPKey.SESSION_ID);
                CartProvider.getInstance().clean();
                Aapplication.unBindAlias();
                Aapplication.userModel = null;
                // The token is reset to an empty string, not to null.
                Aapplication.authorization = "";
            }
            return response;
        } catch (Exception e) {
            // Any exception here, such as a parse failure, is logged and the untouched response is
            // returned below.
            LogUtils.e(e);
        }
        return response;
    }

}
