// Stand-in for the Getui push SDK (com.igexin.sdk), which the registry does not serve; the push service is not rebuilt.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Receives push events. A start intent carrying EXTRA_PAYLOAD (byte[]) is delivered, on the main
 * thread, to onReceiveMessageData; the service then stops itself for that start.
 */
public abstract class GTIntentService extends Service {
    public static final String EXTRA_PAYLOAD = "com.igexin.sdk.EXTRA_PAYLOAD";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_PAYLOAD)) {
            // Only pass-through payloads reach a callback in this stub; the other abstract
            // callbacks are never called here, while the Getui SDK calls them from its push
            // service.
            onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
