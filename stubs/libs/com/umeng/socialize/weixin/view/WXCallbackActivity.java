// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The activity WeChat calls back into. Without the WeChat SDK there is nothing to handle, so it closes at once. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
