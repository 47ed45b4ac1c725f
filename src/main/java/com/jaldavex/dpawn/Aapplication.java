/*
 * Sets up the utility libraries once per process, then reloads the stored token and user into
 * static fields. The rest of the app reads those fields through checkLogin, getUserModel and
 * getContext. The push helpers work on the same static user, so they follow whatever login state
 * those fields hold.
 */
package com.jaldavex.dpawn;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.eleven.mvp.util.UIUtils;
import com.igexin.sdk.PushManager;
import com.jaldavex.dpawn.common.SPKey;
import com.jaldavex.dpawn.data.bean.UserModel;

/**
 * The application. It holds the logged-in user and the session token, which LoginInterceptor sets
 * and clears, and on start restores both from what LoginInterceptor stored (SP "LOGIN" holds the
 * user as JSON, SP "SESSION_ID" the token).
 */
public class Aapplication extends Application {
    public static UserModel userModel;
    public static String authorization;
    /**
     * Set in onCreate, so getContext and the push calls work only after the application has
     * started.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Utils.init comes before the SPUtils reads below, since SPUtils works on the application
        // registered there.
        Utils.init(this);
        UIUtils.init(this);
        authorization = SPUtils.getInstance().getString(SPKey.SESSION_ID);
        String login = SPUtils.getInstance().getString(SPKey.LOGIN);
        // StringUtils.isEmpty also covers null, so with no stored login userModel stays null and
        // checkLogin returns false.
        if (!StringUtils.isEmpty(login)) {
            userModel = JSON.parseObject(login, UserModel.class);
        }
    }

    /**
     * True while a user is loaded, so callers may then use userModel.
     */
    public static boolean checkLogin() {
        return userModel != null;
    }

    public static UserModel getUserModel() {
        return userModel;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Binds the push alias (the user id) to this device, so pushes can be sent to the user.
     */
    public static void bindAlias() {
        // Reads the id from userModel, so a user must be loaded before this call.
        PushManager.getInstance().bindAlias(context, userModel.getUser_id());
    }

    /**
     * Unbinds the user's push alias from this device; with no user loaded there is none bound.
     */
    public static void unBindAlias() {
        if (userModel != null) {
            PushManager.getInstance().unBindAlias(context, userModel.getUser_id(), true);
        }
    }
}
