/*
 * Drives two ways of narrowing the product list: the category tab inside MainActivity, and the
 * brand panel of ProductListActivity. Each test then reads the goods ids from the list's
 * ProductAdapter to see what the choice left. Loading is asynchronous, so every check of the list
 * or a panel goes through waitFor.
 */
package com.jaldavex.dpawn.activity.type;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.adapter.ProductAdapter;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The category tab's two-level list opens the product list for a category; the brand
 * panel's A-Z list (beside its hot-brand header) narrows the product list to a brand.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrandTest extends AppTestSupport {

    /**
     * Returns the adapter's current rows as ids, in display order. The activity must have its
     * recycler_view and ProductAdapter in place.
     */
    static List<String> ids(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        return ((ProductAdapter) rv.getAdapter()).getData().stream().map(GoodsCateGory::getId).collect(Collectors.toList());
    }

    @Test
    public void categoryTabOpensTheChosenCategory() throws Exception {
        MainActivity main = open(MainActivity.class);
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        // The holder at index 1 is the category tab. Clicking its layout switches fragments the
        // way a user's tap does.
        bar.mViewHolderList.get(1).tab_linear.performClick();
        View tab = bar.getFragmentByTag(MainActivity.TAG_PAGE_TYPE).getView();
        // the first level is listed and its first entry chosen
        assertTrue(waitFor(() -> text(tab, "手提包") != null));
        for (String first : new String[]{"奢侈品包", "名表", "珠宝首饰", "数码"}) {
            assertNotNull(first, text(tab, first));
        }
        clickText(tab, "名表");
        // Choosing another first-level entry replaces the second level: one of its entries appears
        // and an entry of the first choice goes away.
        assertTrue(waitFor(() -> text(tab, "石英表") != null && text(tab, "手提包") == null));
        clickText(tab, "机械表");
        // The second-level click starts the product list, and the chosen category reaches it in
        // the cateGory extra.
        Activity list = next(main);
        assertEquals("21", ((CateGory) list.getIntent().getSerializableExtra("cateGory")).getId());
        // Only goods 3 and 4 are expected for this category, in that order, once the load lands.
        assertTrue(waitFor(() -> ids(list).equals(Arrays.asList("3", "4"))));
        assertEquals("机械表", ((TextView) list.findViewById(R.id.tv_animal)).getText().toString());
    }

    @Test
    public void brandPanelGroupsBrandsByInitial() throws Exception {
        ProductListActivity list = open(ProductListActivity.class);
        click(list, R.id.btnType);
        View panel = list.findViewById(R.id.lvType);
        assertTrue(waitFor(() -> text(panel, "欧米茄") != null));
        assertNotNull(panel.findViewById(R.id.content).getBackground());   // hides the list below
        assertNotNull(text(panel, "L"));
        assertNotNull(text(panel, "O"));
        clickText(panel, "欧米茄");   // not a hot brand, so only in the A-Z list
        // Choosing the brand reloads the list down to the single good 5, and the header label
        // shows the brand's name.
        assertTrue(waitFor(() -> ids(list).equals(Arrays.asList("5"))));
        assertEquals("欧米茄", ((TextView) list.findViewById(R.id.tv_type)).getText().toString());
    }
}
