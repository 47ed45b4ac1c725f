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
 * Job 29: the coupon tabs (usable / history), paging, and choose mode returning a coupon that fits
 * the order amount.
 */
@RunWith(RobolectricTestRunner.class)
public class YouHuiQuanTest extends AppTestSupport {

    /** Waits for the tab's initial empty state, then pulls it to load. */
    static void refresh(YouHuiQuanFragment tab) throws InterruptedException {
        waitFor(() -> tab.empty.getVisibility() == View.VISIBLE);
        pull(tab.smartRefreshLayout, true);
        waitFor(() -> tab.recyclerView.getVisibility() == View.VISIBLE && tab.adapter.getItemCount() > 0);
    }

    @Test
    public void tabsListUsableAndHistoryAndChooseModeReturnsAFittingCoupon() throws Exception {
        login(USER);
        YouHuiQuanActivity screen = open(YouHuiQuanActivity.class);
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        YouHuiQuanFragment usable = (YouHuiQuanFragment) tabs.get(0), history = (YouHuiQuanFragment) tabs.get(1);
        refresh(usable);
        assertEquals(2, usable.adapter.getItemCount());
        assertNotNull(text(screen, "新人红包"));
        assertNotNull(text(screen, "名表专享券"));
        screen.viewPager.setCurrentItem(1);
        refresh(history);
        assertEquals(1, history.adapter.getItemCount());
        assertNotNull(text(screen, "春节红包"));

        // choose mode for an order of 3000: only the coupon with a threshold up to 3000 is offered
        Intent intent = new Intent().putExtra("isChose", true).putExtra("data", "3000");
        YouHuiQuanKeYongActivity chooser = open(YouHuiQuanKeYongActivity.class, intent);
        YouHuiQuanFragment list = (YouHuiQuanFragment) chooser.getSupportFragmentManager().getFragments().get(0);
        refresh(list);
        assertEquals(1, list.adapter.getItemCount());
        settle();
        list.recyclerView.getChildAt(0).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("801", ((YouHuiQuan) shadowOf(chooser).getResultIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void loadMoreFetchesTheNextPageOfTheSameTab() throws Exception {
        for (int i = 1; i <= 11; i++) server.issueCoupon(BUSINESS_USER, "券" + i, "10", "100", "2099-12-31");
        for (int i = 1; i <= 5; i++) server.issueCoupon(BUSINESS_USER, "旧券" + i, "10", "100", "2020-01-01");
        login(BUSINESS_USER);
        YouHuiQuanActivity screen = open(YouHuiQuanActivity.class);
        YouHuiQuanFragment usable = (YouHuiQuanFragment) screen.getSupportFragmentManager().getFragments().get(0);
        refresh(usable);
        assertEquals(10, usable.adapter.getItemCount());
        usable.recyclerView.scrollToPosition(9);
        settle();
        pull(usable.smartRefreshLayout, false);
        waitFor(() -> usable.adapter.getItemCount() > 10);
        settle();
        assertEquals(11, usable.adapter.getItemCount());
        for (YouHuiQuan c : usable.adapter.getDatas()) assertTrue(c.getName(), c.getName().startsWith("券"));
    }
}
