// Stand-in for UMeng analytics (com.umeng.analytics). The served jar fails bytecode verification,
// and the analytics service is not rebuilt: these calls do nothing and keep nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
