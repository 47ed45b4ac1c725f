// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Shares go out as plain intents here, so no activity result is ever waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
