// Stand-in for the Getui push SDK (com.igexin.sdk), which the registry does not serve; the push service is not rebuilt.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the app's push service (the one passed to PushManager.initialize); it has no connection to run. */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
