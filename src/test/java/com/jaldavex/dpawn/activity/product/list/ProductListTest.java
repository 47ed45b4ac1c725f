/*
 * Walks the product list through paging, sorting, its brand, category and attribute panels, and
 * the chips that clear them. ids() lists the adapter's goods ids in order. expect() waits for an
 * exact id list and then asserts it, so a wait that times out still fails and shows both lists.
 * The first test's steps build on the filters each earlier step left. The second test opens with
 * the attribute request refused and checks that submitting the empty panel keeps the list.
 */
package com.jaldavex.dpawn.activity.product.list;

import static org.junit.Assert.*;

import android.widget.ListView;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.shaixuan.ShaixuanFragment2;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The product list, narrowed by the brand, category
 * and attribute panels, sorted, cleared by its chips, and paged.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest extends AppTestSupport {

    static List<String> ids(ProductListActivity a) {
        return a.productAdapter.getData().stream().map(GoodsCateGory::getId).collect(Collectors.toList());
    }

    static void expect(ProductListActivity list, String... ids) throws InterruptedException {
        // waitFor's result is ignored here; the assertEquals below reports any mismatch.
        waitFor(() -> ids(list).equals(java.util.Arrays.asList(ids)));
        assertEquals(java.util.Arrays.asList(ids), ids(list));
    }

    @Test
    public void filterSortAndClearThroughThePanels() throws Exception {
        ProductListActivity list = open(ProductListActivity.class);
        // A page holds ten goods.
        assertTrue(waitFor(() -> list.productAdapter.getData().size() == 10));
        // at the end of the list, pulling up loads the second (last) page
        list.recyclerView.scrollToPosition(9);
        settle();
        // pull with false is the pull-up load; the second page adds one good, making 11.
        pull(list.smartRefreshLayout, false);
        assertTrue(waitFor(() -> list.productAdapter.getData().size() == 11));

        // sort: price high to low, from page 1 again
        click(list, R.id.btnRegion);
        // The sort options are the visible ListView the button opened; item 1 sorts by price high
        // to low, puts good "3" first and reloads from page one, so 10 rows.
        ListView sorts = (ListView) find(list, v -> v instanceof ListView && v.isShown());
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> ids(list).get(0).equals("3")));
        assertEquals(10, ids(list).size());

        // brand panel
        click(list, R.id.btnType);
        settle();
        clickText(list.findViewById(R.id.lvType), "劳力士");
        // Brand "劳力士" leaves goods 3 and 4, and its name appears in the tv_type chip.
        expect(list, "3", "4");
        assertEquals("劳力士", list.tv_type.getText().toString());

        // category panel: first level 名表, then 石英表 (no Rolex there)
        click(list, R.id.btnAnimal);
        settle();
        clickText(list.findViewById(R.id.lvAnimal), "名表");
        settle();
        clickText(list.findViewById(R.id.lvAnimal), "石英表");
        // Either an empty adapter or a shown empty view counts, since 石英表 has no 劳力士 goods.
        assertTrue(waitFor(() -> list.productAdapter.getData().isEmpty() || list.empty.isShown()));
        // Tapping the brand chip drops the brand, leaving 石英表's only good, 5.
        list.tv_type.performClick();
        expect(list, "5");

        // attribute panel for 手提包's first level
        click(list, R.id.btnAnimal);
        settle();
        clickText(list.findViewById(R.id.lvAnimal), "奢侈品包");
        settle();
        clickText(list.findViewById(R.id.lvAnimal), "手提包");
        // With the brand already cleared, category 手提包 gives goods 9 then 1.
        expect(list, "9", "1");
        click(list, R.id.btnshaixuan);
        // The attribute grid fills asynchronously, so the test waits for the "棕色" option.
        assertTrue(waitFor(() -> text(list.findViewById(R.id.shaixuan), "棕色") != null));
        settle();
        // the second group (颜色, with 棕色) lies below the first, on screen; the panels hide the grid
        assertTrue(text(list.findViewById(R.id.shaixuan), "棕色").getGlobalVisibleRect(new android.graphics.Rect()));
        assertNotNull(list.findViewById(R.id.content1).getBackground());
        assertNotNull(list.findViewById(R.id.content2).getBackground());
        clickText(list.findViewById(R.id.shaixuan), "棕色");
        // Selecting 棕色 and confirming narrows the list to good 9.
        clickText(list.findViewById(R.id.shaixuan), "确定");
        expect(list, "9");

        // the category chip drops the category, the option stays
        list.tv_animal.performClick();
        expect(list, "9");
    }

    @Test
    public void filterSubmitBeforeAnyAttributesKeepsTheList() throws Exception {
        // isAddDangpin is static, so an earlier test may have left it set; it is reset before the
        // screen opens.
        ShaixuanFragment2.isAddDangpin = false;   // as in a fresh process
        // The attribute request is refused so the panel opens with no attributes.
        server.rejectNext("goods/goodsAttribute");
        ProductListActivity list = open(ProductListActivity.class);
        assertTrue(waitFor(() -> list.productAdapter.getData().size() == 10));
        click(list, R.id.btnshaixuan);
        settle();
        clickText(list.findViewById(R.id.shaixuan), "确定");
        // Submitting must close the panel and keep the same ten goods.
        assertTrue(waitFor(() -> !list.shaixuan.isShown()));
        assertEquals(10, ids(list).size());
    }
}
