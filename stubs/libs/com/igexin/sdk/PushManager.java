// Stand-in for the Getui push SDK (com.igexin.sdk), which the registry does not serve; the push service is not rebuilt.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service. */
    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    /** Starts the service that receives push events. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        context.startService(new Intent(context, intentService));
    }

    /** The alias that pushes to this device are addressed to; null when none is bound. */
    private String alias;

    /**
     * This stub only remembers the alias on this object and always returns true; the Getui SDK
     * sends the binding to its server.
     */
    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }
}
