package com.jaldavex.dpawn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaldavex.dpawn.activity.login.LoginRequestValue;
import com.jaldavex.dpawn.host.AppHost;
import com.jaldavex.dpawn.server.ShopServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Base of the Robolectric tests: the app runs against the shop server's stand-in, as the host
 * starts it. Seeded users: 13800000001 (normal) and 13800000002 (business), password abc123.
 */
public abstract class AppTestSupport {
    public static final String USER = "13800000001";
    public static final String BUSINESS_USER = "13800000002";
    public static final String PASSWORD = "abc123";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // static session state outlives a test's application, as it would not outlive a process
        Aapplication.userModel = null;
        Aapplication.authorization = null;
        // ButterKnife ignores clicks until the looper runs after one; a test that ended right after
        // a click must not leave the next test's clicks ignored
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Logs in through the app's own repository (and so through its interceptors), then loads the
     * user as WelcomeActivity does.
     */
    protected void login(String mobile) {
        LoginRequestValue rv = new LoginRequestValue();
        rv.setAccount(mobile);
        rv.setPassword(PASSWORD);
        Injection.provideUserRepo().login(rv).blockingFirst();
        Injection.provideUserRepo().queryUserCenter().blockingFirst();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return AppHost.launch(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return AppHost.waitFor(condition, 20000);
    }

    protected static void settle() throws InterruptedException {
        AppHost.waitFor(() -> false, 500);
    }

    /**
     * The activity that the app started last, started as the system would.
     */
    protected static Activity next(Activity from) {
        return AppHost.next(from);
    }

    /**
     * Brings the activity back once the one started on top of it has finished.
     */
    protected static void back(Activity to) {
        AppHost.back(to);
    }

    /**
     * A tap on the view with this id; ButterKnife takes one tap per frame, so the frame ends.
     */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Taps the view, or the nearest enclosing one that listens for taps (a list row, a tab), then
     * lets the frame end.
     */
    protected static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static View find(Activity activity, java.util.function.Predicate<View> test) {
        return AppHost.find(activity.getWindow().getDecorView(), test);
    }
}
