/*
 * Checks the home tab against the server's content: banner pager, notice marquee, hot goods,
 * brands and hot categories. Each tapped entry must start the right screen with the right extras.
 * Started screens are taken one per click from the application's queue of started intents. A
 * business user sees the finance supermarket entry instead of the join entry. On an xxhdpi screen
 * the search box is checked after scrolling past the banner.
 */
package com.jaldavex.dpawn.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.GuanyuwomenActivity;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.home.search.SearchActivity;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.data.bean.Brand;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home tab with the server's banner, notices, hot goods, brands and categories, and
 * where its entries lead; the business user's finance supermarket page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {

    /**
     * Pops the oldest intent the application was asked to start, so each call pairs with the click
     * just before it; it returns null when nothing was started.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsServerContentAndOpensItsEntries() throws Exception {
        MainActivity main = open(MainActivity.class);
        // The pager is found by type under bannerLayout; its adapter is null until the banners
        // arrive, which is why the wait below includes it.
        ViewPager banner = (ViewPager) AppHost_find(main.findViewById(R.id.bannerLayout));
        assertTrue(waitFor(() -> text(main, "周大福 足金手镯") != null && text(main, "腕表之王") != null && banner.getAdapter() != null));
        assertEquals(3, banner.getAdapter().getCount());
        assertNotNull(text(main, "春节期间门店营业时间调整为10:00-18:00"));   // the marquee shows the first notice
        assertNotNull(text(main, "珠宝首饰"));
        assertNull("not a hot category", text(main, "数码"));

        clickText(main, "路易威登 Neverfull 手提包");
        Intent i = started();
        assertEquals(ProductInfoActivity.class.getName(), i.getComponent().getClassName());
        // The goods entry passes the whole GoodsCateGory as a Serializable under data, here the
        // server's goods with id 1.
        assertEquals("1", ((GoodsCateGory) i.getSerializableExtra("data")).getId());

        clickText(main, "腕表之王");
        i = started();
        assertEquals(ProductListActivity.class.getName(), i.getComponent().getClassName());
        Brand brand = (Brand) i.getSerializableExtra("brand");
        assertEquals("2", brand.getId());
        assertEquals("劳力士", brand.getName());

        clickText(main, "名表");
        i = started();
        assertEquals("2", ((CateGory) i.getSerializableExtra("cateGory")).getId());
        // A category entry sends the CateGory under cateGory together with ISHOME set to true.
        assertTrue(i.getBooleanExtra("ISHOME", false));

        View box = main.findViewById(R.id.ll_search2);   // the search entry on screen at scroll 0
        // getGlobalVisibleRect returns true only when part of the view is on screen, so both
        // search views must be visible before any scrolling.
        for (int id : new int[]{R.id.search, R.id.tv_search}) assertTrue(box.findViewById(id).getGlobalVisibleRect(new Rect()));
        int[][] entries = {{R.id.tv_search}, {R.id.guanyuwomen}, {R.id.woyaojiameng}};
        Class<?>[] targets = {SearchActivity.class, GuanyuwomenActivity.class, LoginActivity.class};
        // Each entry is checked against its target before the next click, keeping started() in
        // step. The join entry leads to LoginActivity because no one is logged in here.
        for (int k = 0; k < entries.length; k++) {
            click(main, entries[k][0]);
            assertEquals(targets[k].getName(), started().getComponent().getClassName());
        }
        assertEquals(View.GONE, main.findViewById(R.id.jinrongchaoshi).getVisibility());
    }

    @Test
    public void businessUserOpensFinanceSupermarket() throws Exception {
        login(BUSINESS_USER);
        MainActivity main = open(MainActivity.class);
        // For the business user the join entry is hidden instead.
        assertEquals(View.GONE, main.findViewById(R.id.woyaojiameng).getVisibility());
        click(main, R.id.jinrongchaoshi);
        Activity web = next(main);
        assertTrue(web instanceof CommonWebViewActivity);
        WebView view = (WebView) find(web, v -> v instanceof WebView);
        // The WebView's shadow records the address it was last asked to load.
        assertEquals("https://finance.shop.example/", shadowOf(view).getLastLoadedUrl());
        assertNotNull(text(web, "金融超市"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void searchBoxPastTheBannerStaysOnScreen() throws Exception {
        MainActivity main = open(MainActivity.class);
        assertTrue(waitFor(() -> text(main, "腕表之王") != null));
        ScrollView scroll = main.findViewById(R.id.scrollView);
        // ScrollView clamps scrollTo to its largest offset, so scrolling by the content's full
        // height lands at the bottom, well past the banner.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // the window's next frame tells the scroll listeners, which Robolectric doesn't draw
        java.lang.reflect.Method frame = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // dispatchOnScrollChanged is not public API, so it is made accessible and called by
        // reflection.
        frame.setAccessible(true);
        frame.invoke(scroll.getViewTreeObserver());
        settle();
        View box = main.findViewById(R.id.ll_search);
        assertTrue(scroll.getScrollY() > main.findViewById(R.id.bannerLayout).getHeight());
        // past the banner the box has widened with the scroll, no wider than the screen
        assertTrue(box.getWidth() > 0 && box.getLayoutParams().width <= scroll.getWidth());
    }

    static View AppHost_find(View root) {
        return com.jaldavex.dpawn.host.AppHost.find(root, v -> v instanceof ViewPager);
    }
}
