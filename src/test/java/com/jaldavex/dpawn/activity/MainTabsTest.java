/*
 * Drives the main screen's NavigateTabBar by clicking each tab in turn. Each tab must show a
 * visible fragment of the expected class, looked up by the tab's tag. An ordinary user gets four
 * tabs. Logging in as BUSINESS_USER through LoginActivity rebuilds the bar with five, the middle
 * one a second HomeFragment under TAG_PAGE_kong. The cart badge's count and target are read from
 * QBadgeView's private fields by reflection.
 */
package com.jaldavex.dpawn.activity;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.HomeFragment;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.MyFragment;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopCartFragment;
import com.jaldavex.dpawn.activity.type.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestSupport {

    @Test
    public void tabsBadgeAndBack() throws Exception {
        // Cleared so CartProvider.getInstance builds a cart for this test's user instead of
        // reusing the static one.
        CartProvider.cartProvider = null;
        login(USER);
        MainActivity main = open(MainActivity.class);
        settle();
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        assertEquals(4, bar.mViewHolderList.size());
        Class<?>[] expected = {HomeFragment.class, CategoryFragment.class, ShopCartFragment.class, MyFragment.class};
        for (int i = 0; i < 4; i++) {
            NavigateTabBar.ViewHolder h = bar.mViewHolderList.get(i);
            h.tab_linear.performClick();
            settle();
            Fragment f = bar.getFragmentByTag(h.tag.toString());
            assertTrue(expected[i].isInstance(f));
            assertTrue(f.isVisible());
        }
        // After visiting every tab, the cart badge must show 1 for USER's cart.
        assertEquals(1, badge(main));
        // A back press on the main screen must not be handled by onKeyDown, which returns false,
        // and must leave the activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) == false);
        assertFalse(main.isFinishing());
    }

    @Test
    public void businessLoginRebuildsFiveTabs() throws Exception {
        CartProvider.cartProvider = null;
        MainActivity main = open(MainActivity.class);
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        assertEquals(4, bar.mViewHolderList.size());
        LoginActivity login = open(LoginActivity.class);
        assertTrue(waitFor(() -> login.findViewById(R.id.username) != null));
        ((EditText) login.findViewById(R.id.username)).setText(BUSINESS_USER);
        ((EditText) login.findViewById(R.id.verifycode)).setText(PASSWORD);
        click(login, R.id.submit);
        // The bar is rebuilt only after the login finishes, so the test polls for the fifth holder
        // instead of checking at once.
        assertTrue(waitFor(() -> bar.mViewHolderList.size() == 5));
        assertEquals(5, bar.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.jiameng).getVisibility());
        Class<?>[] expected = {HomeFragment.class, CategoryFragment.class, HomeFragment.class, ShopCartFragment.class, MyFragment.class};
        for (int i = 0; i < 5; i++) {
            NavigateTabBar.ViewHolder h = bar.mViewHolderList.get(i);
            h.tab_linear.performClick();
            settle();
            Fragment f = bar.getFragmentByTag(h.tag.toString());
            assertTrue(expected[i].isInstance(f) && f.isVisible());
        }
        // The extra middle tab shifts the cart tab from index 2 to index 3, and the badge's target
        // must move with it.
        assertEquals(MainActivity.TAG_PAGE_kong, bar.mViewHolderList.get(2).tag);
        assertSame(bar.mViewHolderList.get(3).tab_linear, badgeField(main, "target"));   // the cart tab
    }

    static int badge(MainActivity main) throws Exception {
        return (Integer) badgeField(main, "number");
    }

    /**
     * Reads a private field of main's QBadgeView by reflection; if the badge class has no field of
     * that name, getDeclaredField throws NoSuchFieldException.
     */
    static Object badgeField(MainActivity main, String name) throws Exception {
        java.lang.reflect.Field f = q.rorbin.badgeview.QBadgeView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(main.qBadgeView);
    }
}
