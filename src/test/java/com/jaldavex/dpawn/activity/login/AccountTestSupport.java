package com.jaldavex.dpawn.activity.login;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.host.AppHost;

import java.util.function.BooleanSupplier;

/**
 * Base of the account group's tests: AppTestSupport with a longer wait, as a JVM's first requests
 * can take more than five seconds on a busy machine.
 */
public abstract class AccountTestSupport extends AppTestSupport {

    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return AppHost.waitFor(condition, 20000);
    }
}
