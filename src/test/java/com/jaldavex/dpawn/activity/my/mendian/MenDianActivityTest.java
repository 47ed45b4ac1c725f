/*
 * Loads the store list from the server, checks that both stores' details appear, and checks that a
 * pull-to-refresh after a failed first load replaces the empty view with the list.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import static org.junit.Assert.*;


import com.jaldavex.dpawn.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store list shows the server's stores with phone, hours and full address.
 */
@RunWith(RobolectricTestRunner.class)
public class MenDianActivityTest extends AppTestSupport {

    @Test
    public void listsStores() throws Exception {
        MenDianActivity screen = open(MenDianActivity.class);
        assertTrue(waitFor(() -> screen.recyclerView.getChildCount() == 2));
        // The address line is province, city and street run together, followed by " -- " and the
        // store name.
        for (String text : new String[]{"上海市上海市南京东路100号 -- 上海南京路店", "021-60000001", "09:00-21:00",
                "北京市北京市王府井大街200号 -- 北京王府井店"}) {
            assertNotNull(text, text(screen, text));
        }
    }

    @Test
    public void refreshAfterFailureHidesTheEmptyView() throws Exception {
        // Only the first shop/list call fails, so the screen starts with the empty view and the
        // refresh then succeeds.
        server.rejectNext("shop/list");
        MenDianActivity screen = open(MenDianActivity.class);
        assertTrue(waitFor(screen.empty::isShown));
        pull(screen.smartRefreshLayout, true);
        assertTrue(waitFor(() -> screen.recyclerView.getChildCount() == 2));
        assertFalse(screen.empty.isShown());
    }
}
