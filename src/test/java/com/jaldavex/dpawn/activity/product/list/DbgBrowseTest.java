package com.jaldavex.dpawn.activity.product.list;

import static org.junit.Assert.*;

import com.jaldavex.dpawn.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgBrowseTest extends AppTestSupport {
    @Test
    public void dbg() throws Exception {
        long t0 = System.currentTimeMillis();
        ProductListActivity list = open(ProductListActivity.class);
        System.out.println("DBG open " + (System.currentTimeMillis() - t0));
        assertTrue(waitFor(() -> list.homeTypeAdapter.getData().size() == 10));
        System.out.println("DBG loaded " + (System.currentTimeMillis() - t0));
        System.out.println("DBG rv h=" + list.recyclerView.getHeight() + " canDown=" + list.recyclerView.canScrollVertically(1) + " srl h=" + list.smartRefreshLayout.getHeight());
        list.recyclerView.scrollToPosition(9);
        settle();
        System.out.println("DBG after scroll canDown=" + list.recyclerView.canScrollVertically(1) + " canUp=" + list.recyclerView.canScrollVertically(-1) + " size=" + list.homeTypeAdapter.getData().size());
        long now = android.os.SystemClock.uptimeMillis();
        float[] ys = {220, 150, 20};
        for (int i = 0; i < 3; i++) {
            list.smartRefreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, i == 0 ? 0 : 2, 100, ys[i], 0));
        }
        list.smartRefreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, 1, 100, 20, 0));
        settle();
        System.out.println("DBG after scrollBy canDown=" + list.recyclerView.canScrollVertically(1) + " canUp=" + list.recyclerView.canScrollVertically(-1) + " size=" + list.homeTypeAdapter.getData().size());
    }
}
