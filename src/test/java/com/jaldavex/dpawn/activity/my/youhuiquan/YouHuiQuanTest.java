/*
 * Tests the coupon screens. YouHuiQuanActivity holds two fragments, usable at index 0 and history
 * at index 1. YouHuiQuanKeYongActivity, in choose mode, lists only coupons fitting the order
 * amount given in "data" and returns the tapped one as its result. The second test issues coupons
 * on the server after the screen opened. It then pulls down and up to check that the list loads
 * ten per page and stays within the usable tab.
 */
package com.jaldavex.dpawn.activity.my.youhuiquan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The coupon tabs (usable / history), paging, and choose mode returning a coupon that fits
 * the order amount.
 */
@RunWith(RobolectricTestRunner.class)
public class YouHuiQuanTest extends AppTestSupport {

    @Test
    public void tabsListUsableAndHistoryAndChooseModeReturnsAFittingCoupon() throws Exception {
        login(USER);
        YouHuiQuanActivity screen = open(YouHuiQuanActivity.class);
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        // Fragments are taken by index, relying on the fragment manager's order matching the tab
        // order.
        YouHuiQuanFragment usable = (YouHuiQuanFragment) tabs.get(0), history = (YouHuiQuanFragment) tabs.get(1);
        assertTrue(waitFor(() -> usable.adapter.getItemCount() == 2));   // loaded on opening
        assertNotNull(text(screen, "新人红包"));
        assertNotNull(text(screen, "名表专享券"));
        // Switching to page 1 brings up the history tab, which must then hold one coupon.
        screen.viewPager.setCurrentItem(1);
        assertTrue(waitFor(() -> history.adapter.getItemCount() == 1));
        assertNotNull(text(screen, "春节红包"));

        // choose mode for an order of 3000: only the coupon with a threshold up to 3000 is offered
        Intent intent = new Intent().putExtra("isChose", true).putExtra("data", "3000");
        YouHuiQuanKeYongActivity chooser = open(YouHuiQuanKeYongActivity.class, intent);
        YouHuiQuanFragment list = (YouHuiQuanFragment) chooser.getSupportFragmentManager().getFragments().get(0);
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 1));
        settle();
        list.recyclerView.getChildAt(0).performClick();
        // Tapping a row in choose mode finishes with RESULT_OK and the coupon as the serializable
        // "data" extra; "801" is the one coupon fitting 3000.
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("801", ((YouHuiQuan) shadowOf(chooser).getResultIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void loadMoreFetchesTheNextPageOfTheSameTab() throws Exception {
        login(BUSINESS_USER);
        YouHuiQuanActivity screen = open(YouHuiQuanActivity.class);
        YouHuiQuanFragment usable = (YouHuiQuanFragment) screen.getSupportFragmentManager().getFragments().get(0);
        settle();   // opened on no coupons: its empty state is a second away when a pull loads some
        // Eleven coupons valid to 2099 and five that expired in 2020: the usable tab must page
        // through the eleven and never show a "旧券" one.
        for (int i = 1; i <= 11; i++) server.issueCoupon(BUSINESS_USER, "券" + i, "10", "100", "2099-12-31");
        for (int i = 1; i <= 5; i++) server.issueCoupon(BUSINESS_USER, "旧券" + i, "10", "100", "2020-01-01");
        pull(usable.smartRefreshLayout, true);
        // The first page holds ten of the eleven.
        assertTrue(waitFor(() -> usable.adapter.getItemCount() == 10));
        // Scrolls to the last loaded row before pulling up, so the pull loads more rather than
        // being ignored.
        usable.recyclerView.scrollToPosition(9);
        settle();
        pull(usable.smartRefreshLayout, false);
        // This wait's result is not asserted; the exact check below, 11 = 10 + 1 from page two,
        // fails instead.
        waitFor(() -> usable.adapter.getItemCount() > 10);
        settle();
        assertEquals(11, usable.adapter.getItemCount());
        // Every loaded coupon must be a "券" one, so load-more queried the usable tab, not history.
        for (YouHuiQuan c : usable.adapter.getDatas()) assertTrue(c.getName(), c.getName().startsWith("券"));
    }
}
