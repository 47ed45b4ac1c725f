/*
 * Turns a broadcast carrying a "url" extra into a launch of CommonWebViewActivity, which is handed
 * that url and the app name as its title.
 */
package com.jaldavex.dpawn.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

/**
 * 自定义的notification的广播接收器
 */

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("notification", "on receiver");
        String url = intent.getStringExtra("url");
        Log.e("notification", url);
        Intent intentToShow = new Intent(context, CommonWebViewActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        intentToShow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 注意本行的FLAG设置
        // The url is passed on under the key "data", not "url".
        intentToShow.putExtra("data", url);
        intentToShow.putExtra("title", UIUtils.getString(R.string.app_name));
        context.startActivity(intentToShow);

    }
}
