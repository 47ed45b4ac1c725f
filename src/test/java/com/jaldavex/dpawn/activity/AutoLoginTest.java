/*
 * Imitates a cold start with a stored session. The test logs in, clears the static user and cart
 * holders, and opens the welcome screen. It then waits until the user, favourites and cart are all
 * loaded again and compares their counts with user 1's rows on the server.
 */
package com.jaldavex.dpawn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With a stored session the splash screen loads the user, the cart and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends AppTestSupport {

    /**
     * Counts a server table's rows whose userId is the string "1", which the totals below compare
     * against USER's loaded data.
     */
    long rowsOfUser1(String table) {
        return server.table(table).stream().filter(r -> "1".equals(((JSONObject) r).getString("userId"))).count();
    }

    @Test
    public void storedSessionLoadsUserCartAndFavourites() throws Exception {
        login(USER);
        // as after a restart: the session is stored, nothing is loaded yet
        Aapplication.userModel = null;
        CartProvider.cartProvider = null;
        WelcomeActivity welcome = open(WelcomeActivity.class);
        assertTrue(waitFor(() -> Aapplication.userModel != null && GoodsProvider.getInstance().getTotalCount() > 0
                && CartProvider.getInstance().getTotalCount() > 0));
        assertEquals(USER, Aapplication.userModel.getMobile());
        assertEquals(rowsOfUser1("carts"), CartProvider.getInstance().getTotalCount());
        assertEquals(rowsOfUser1("collections"), GoodsProvider.getInstance().getTotalCount());
        // The welcome screen finishes by itself once loading is done, and the guide is the next
        // screen it starts.
        assertTrue(waitFor(welcome::isFinishing));
        assertEquals(GuideActivity.class, next(welcome).getClass());
    }
}
