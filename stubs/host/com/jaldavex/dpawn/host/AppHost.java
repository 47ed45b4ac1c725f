// Stand-in for a device: the app's host here.
package com.jaldavex.dpawn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.WelcomeActivity;
import com.jaldavex.dpawn.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Starts the shop server's stand-in, points the app
 * at it, then starts the launcher activity in Robolectric and follows where the app goes, saving a
 * PNG of each screen in target/screens. Run it with
 * mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    public static ShopServer server;
    static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    /**
     * Starts the stand-in server once and sets the base-URL setting before the app reads it.
     */
    public static ShopServer startServer() throws Exception {
        if (server == null) {
            server = new ShopServer(0);
            server.start();
            System.setProperty("dpawn.baseUrl", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper, letting its clock move, until the condition holds or the time is up.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Creates, starts and resumes the activity, keeping its controller for later steps.
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.put(controller.get(), controller);
        return controller.setup().get();
    }

    /**
     * Starts the activity that the app asked for last, as the system would: the one underneath is
     * paused, the new one resumed, then the one underneath stopped.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ActivityController<?> under = controllers.get(from);
        if (under != null) {
            under.pause();
        }
        try {
            Activity top = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            if (under != null) {
                under.stop().saveInstanceState(new Bundle());
            }
            return top;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings the activity underneath back once the one on top has finished, as the system would.
     */
    public static void back(Activity to) {
        controllers.get(to).restart().resume();
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Welcome, its countdown, the guide on a first run, then the main screen; returns the main
     * screen.
     */
    public static MainActivity start() throws Exception {
        startServer();
        Activity welcome = launch(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        screenshot(welcome, "1-welcome");
        waitFor(welcome::isFinishing, 5000);
        Activity activity = next(welcome);
        if (!(activity instanceof MainActivity)) {
            // the guide: page to the last page, whose button ends it
            ViewPager pager = (ViewPager) find(activity.getWindow().getDecorView(), v -> v instanceof ViewPager);
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                waitFor(() -> false, 200);
                screenshot(activity, "2-guide-" + (i + 1));
            }
            find(activity.getWindow().getDecorView(), v -> v.getId() == R.id.submit && v.isShown()).performClick();
            waitFor(activity::isFinishing, 2000);
            activity = next(activity);
        }
        MainActivity main = (MainActivity) activity;
        waitFor(() -> false, 3000);
        screenshot(main, "3-main-home");
        return main;
    }

    /**
     * The first view in the tree that matches, depth first.
     */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        MainActivity main = start();
        // then the other three tabs, as a user taps them
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        String[] names = {"4-main-category", "5-main-cart", "6-main-my"};
        for (int i = 0; i < names.length; i++) {
            bar.mViewHolderList.get(i + 1).tab_linear.performClick();
            waitFor(() -> false, 2000);
            screenshot(main, names[i]);
        }
        System.out.println("dpawn is running against " + server.baseUrl() + "; screens in target/screens");
    }
}
