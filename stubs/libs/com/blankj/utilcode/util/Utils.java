// Stand-in for blankj utilcode's Utils (com.blankj.utilcode.util): holds the app context for the other utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    /** Called once by the Application before any other util in this package is used. */
    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }
}
