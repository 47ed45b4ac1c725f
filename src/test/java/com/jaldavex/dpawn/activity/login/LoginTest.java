/*
 * Logs in through LoginActivity, whose current fragment is the one tagged mCurrentTag. The helpers
 * here wait for that fragment's view before typing or tapping, and RegisterTest reuses them. A
 * correct mobile and password close the screen, set the app's user and store a session the server
 * maps to that user, and the favourites count then reaches the My tab. A wrong password leaves the
 * screen open, shows the server's message and stores no session.
 */
package com.jaldavex.dpawn.activity.login;

import com.jaldavex.dpawn.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in with mobile and password on LoginActivity's login fragment, reached from the My tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** The root view of the fragment LoginActivity shows now, once it is there. */
    static View form(LoginActivity activity) throws InterruptedException {
        // Both the fragment and its view are awaited because either may not exist yet. The
        // assertion fails the test if waitFor gives up.
        assertTrue(waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(activity.mCurrentTag);
            return f != null && f.getView() != null;
        }));
        // The fragment is looked up on every call, because a tap can switch mCurrentTag to another
        // fragment between calls.
        return activity.getSupportFragmentManager().findFragmentByTag(activity.mCurrentTag).getView();
    }

    static void type(LoginActivity activity, int id, String text) throws InterruptedException {
        ((EditText) form(activity).findViewById(id)).setText(text);
    }

    static void tap(LoginActivity activity, int id) throws InterruptedException {
        form(activity).findViewById(id).performClick();
    }

    /**
     * The login screen as a user reaches it, from the My tab's 登录/注册; the main screen is paused
     * and stopped underneath, as on a device.
     */
    static LoginActivity fromMyTab(MainActivity main) throws InterruptedException {
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        // Index 3 is the My tab only when there are four tabs; with the business user's five tabs
        // it would be the cart.
        tap(bar.mViewHolderList.get(3).tab_linear);
        tap(bar.getFragmentByTag(MainActivity.TAG_PAGE_MY).getView().findViewById(R.id.name));
        return (LoginActivity) next(main);
    }

    @Test
    public void loginLoadsUserAndCloses() throws Exception {
        // Cleared so the favourites are loaded by this login and not kept from an earlier test.
        GoodsProvider.goodsProvider = null;
        MainActivity main = open(MainActivity.class);
        LoginActivity activity = fromMyTab(main);
        type(activity, R.id.username, USER);
        type(activity, R.id.verifycode, PASSWORD);
        tap(activity, R.id.submit);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(USER, Aapplication.userModel.getMobile());
        assertEquals(Aapplication.userModel.getId(), server.userIdOfToken(SPUtils.getInstance().getString("SESSION_ID")));
        long favourites = server.table("collections").stream().filter(r -> "1".equals(((JSONObject) r).getString("userId"))).count();
        assertTrue(waitFor(() -> GoodsProvider.getInstance().getTotalCount() == favourites));
        // Back on the main screen, the favourites count must appear followed by 件.
        back(main);
        settle();
        assertNotNull(text(main, favourites + "件"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.username, USER);
        type(activity, R.id.verifycode, "abc124");
        tap(activity, R.id.submit);
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertNull(Aapplication.userModel);
        // SPUtils returns an empty string for a missing key, so this means no session was stored.
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));
    }
}
