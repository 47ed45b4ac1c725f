// Stand-in for the UMeng share SDK (com.umeng.socialize), which the registry does not serve.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * open() lists the platforms in a dialog. A pick sends the page as an ACTION_SEND text intent
 * (subject = title, text = description and URL); closing the dialog reports onCancel.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) names[i] = platforms[i].toString();
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel(null);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) listener.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            String description = web.getDescription() == null ? "" : web.getDescription() + "\n";
            send.putExtra(Intent.EXTRA_TEXT, description + web.toUrl());
        }
        try {
            // onResult fires as soon as an app accepts the intent, not when the share is done,
            // unlike UMeng, which reports the platform's own outcome.
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(platform, e);
            return;
        }
        if (listener != null) listener.onResult(platform);
    }
}
