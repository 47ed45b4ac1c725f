/*
 * Plugs into RxJava as the error consumer of a subscription; accept runs once per failure and only
 * shows a toast, without logging or rethrowing.
 */
package com.jaldavex.dpawn;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

/**
 * Error handler for use cases: shows the error's message as a toast. The context may be null
 * (no toast then), as when the view has gone. Presenters subclass it to hide their progress
 * dialog and call super.accept.
 */
public class ThrowableConsumer implements Consumer<Throwable> {
    /**
     * Held for the whole subscription; pass null to suppress the toast.
     */
    private Context context;

    public ThrowableConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (context != null) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
