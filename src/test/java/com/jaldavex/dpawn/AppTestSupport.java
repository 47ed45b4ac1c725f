/*
 * Base class for the app tests. Before each test it starts the ShopServer through AppHost and
 * clears the session and click state that would otherwise carry over, because it lives in static
 * fields. The helpers delegate to AppHost for launching, searching the view tree and waiting. tap
 * and click end the frame by running the main looper, so the next tap is accepted.
 */
package com.jaldavex.dpawn;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.dpawn.activity.login.LoginRequestValue;
import com.jaldavex.dpawn.host.AppHost;
import com.jaldavex.dpawn.server.ShopServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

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
        // The field is static, so null is the receiver.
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
        // blockingFirst waits for each call's first item and rethrows its error, so a failed login
        // fails the test here; the user-center query is made only after the login has returned.
        Injection.provideUserRepo().login(rv).blockingFirst();
        Injection.provideUserRepo().queryUserCenter().blockingFirst();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass replaces any class the intent had, so callers can pass a bare new Intent() that
        // carries only extras.
        return AppHost.launch(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Returns whether the condition became true within the 20000 limit.
        return AppHost.waitFor(condition, 20000);
    }

    protected static void settle() throws InterruptedException {
        // The condition never holds, so this always waits out the whole 500 limit, giving queued
        // work time to run.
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
        // Climbs through parents until one has a click listener; the view must not be null and
        // must have such an ancestor, or the climb fails at the top of the tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Running the queued main-thread tasks ends the frame, which re-enables ButterKnife's
        // clicks for the next tap.
        ShadowLooper.idleMainLooper();
    }

    protected static View find(Activity activity, java.util.function.Predicate<View> test) {
        return AppHost.find(activity.getWindow().getDecorView(), test);
    }

    /** The shown text view with this text under root (null for none, or for no root). */
    protected static TextView text(View root, String text) {
        // Only an exact whole-text match on a shown TextView counts; when several match,
        // AppHost.find decides which one is returned.
        return root == null ? null : (TextView) AppHost.find(root,
                v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    protected static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text under root, as tap does. */
    protected static void clickText(View root, String text) {
        View v = text(root, text);
        // The text is the assertion message, so a failure names what was missing.
        assertNotNull(text, v);
        tap(v);
    }

    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** A finger drag on a pull-to-refresh layout: down refreshes, up (at the list's end) loads more. */
    protected static void pull(View layout, boolean down) {
        // Worked example: a layout 800 high puts x in the middle and y0 at 400, so a pull down
        // targets y1 800 and a pull up targets 0.
        float x = layout.getWidth() / 2f, y0 = layout.getHeight() / 2f, y1 = y0 + (down ? 400 : -400);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves 10 ms apart cover the distance in equal 100-pixel steps (500, 600, 700,
            // 800 when pulling down) before the finger lifts at y1 at 50 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 4, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y1, 0));
    }

    /**
     * Opens a row's right swipe menu, as a swipe does, and taps the item with the label. The menu
     * scrolls open as frames are drawn, so one is drawn once its time has passed.
     */
    protected static void swipe(SwipeMenuRecyclerView list, int position, String label) throws InterruptedException {
        list.smoothOpenRightMenu(position);
        settle();
        // Drawing into an offscreen bitmap runs the menu's scroll; the list must already be laid
        // out, because a zero width or height makes createBitmap throw.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // The label is searched only in that row's item view, and the click goes to the label's
        // parent, the menu item that holds it.
        View item = AppHost.find(list.findViewHolderForAdapterPosition(position).itemView,
                v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()));
        ((View) item.getParent()).performClick();
        // settle gives the click's work time to run before the caller asserts.
        settle();
    }
}
