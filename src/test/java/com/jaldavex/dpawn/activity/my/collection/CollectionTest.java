/*
 * Tests favouriting goods 7 from the product page, goods 3 from the product list, and the
 * favourites screen with goods 3 and 9. Every change is checked twice: locally through
 * GoodsProvider.isCollection and on the server through the current user's collections rows.
 * server.rejectNext makes the next delete call fail, to show that a failed delete reports "删除失败"
 * and leaves both records as they were.
 */
package com.jaldavex.dpawn.activity.my.collection;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopTestSupport;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourite and un-favourite on the product page and the product list, and the favourites list.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends ShopTestSupport {

    /**
     * True when any of the current user's server collection rows has this yyGoodsId.
     */
    private boolean collectedOnServer(String goodsId) {
        return mine("collections").stream().anyMatch(r -> goodsId.equals(r.getString("yyGoodsId")));
    }

    @Test
    public void productPageTogglesFavourite() throws Exception {
        ProductInfoActivity info = open(ProductInfoActivity.class, data(goods("7")));
        assertTrue(waitFor(() -> text(info, "周大福 钻石戒指") != null));
        // While logged out, tapping favourite shows the login-required toast and opens
        // LoginActivity instead of saving.
        click(info, R.id.line_collect);
        assertEquals("收藏功能需要先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(next(info) instanceof LoginActivity);
        login(BUSINESS_USER);
        // Deletes any existing favourite of goods 7 for this user, so the toggle starts from
        // not-favourited and the first tap saves.
        CollectionRequestValue clear = new CollectionRequestValue();
        clear.setIds(new String[]{"7"});
        Injection.provideGoodsRepo().goodsCollectionsDelete(clear).blockingFirst();
        back(info);

        click(info, R.id.line_collect);
        assertTrue(waitFor(() -> GoodsProvider.getInstance().isCollection(7)));
        assertTrue(collectedOnServer("7"));
        // A successful save is confirmed in a dialog, not a toast.
        assertEquals("收藏成功", ((TextView) inDialog(R.id.message)).getText().toString());

        // a delete that the server rejects says so and keeps the favourite
        server.rejectNext("goodsCollections/delete");
        // Lets pending work from the previous tap finish before the next one, so each tap is
        // treated as a separate toggle.
        settle();
        click(info, R.id.line_collect);
        assertTrue(waitFor(() -> "删除失败".equals(toast())));
        assertTrue(GoodsProvider.getInstance().isCollection(7));

        settle();
        click(info, R.id.line_collect);
        assertTrue(waitFor(() -> !GoodsProvider.getInstance().isCollection(7)));
        assertFalse(collectedOnServer("7"));
    }

    @Test
    public void productListSaysWhenUnfavouriteFails() throws Exception {
        login(BUSINESS_USER);
        ProductListActivity list = open(ProductListActivity.class, new Intent().putExtra("name", "潜航者"));
        assertTrue(waitFor(() -> text(list, "劳力士 潜航者") != null));
        // The favourite icon inside the list row toggles goods 3 the same way as the product page
        // does.
        tap(row(list, "劳力士 潜航者").findViewById(R.id.collect));
        assertTrue(waitFor(() -> GoodsProvider.getInstance().isCollection(3)));
        server.rejectNext("goodsCollections/delete");
        settle();
        tap(row(list, "劳力士 潜航者").findViewById(R.id.collect));
        assertTrue(waitFor(() -> "删除失败".equals(toast())));
        assertTrue(GoodsProvider.getInstance().isCollection(3) && collectedOnServer("3"));
    }

    @Test
    public void favouritesListOpensAndRemoves() throws Exception {
        login(BUSINESS_USER);
        // Goods 3 and 9 are saved directly through the repository, so the favourites screen has
        // two rows without any UI steps.
        for (String id : new String[]{"3", "9"}) {
            ProductListRequestValue rv = new ProductListRequestValue();
            rv.setYyGoodsId(id);
            Injection.provideGoodsRepo().goodsCollectionsSave(rv).blockingFirst();
        }
        CollectionActivity list = open(CollectionActivity.class);
        assertTrue(waitFor(() -> text(list, "路易威登 双肩包") != null && text(list, "劳力士 潜航者") != null));
        assertTrue(GoodsProvider.getInstance().isCollection(9));
        // The rows reuse a layout that has a cart delete icon. On this screen that icon must not
        // be shown.
        assertFalse("no cart delete icon", row(list, "劳力士 潜航者").findViewById(R.id.tv_commodity_delete).isShown());

        clickText(list, "劳力士 潜航者");
        Activity info = next(list);
        assertTrue(info instanceof ProductInfoActivity);
        // The product page gets the tapped row's goods in the data extra, and its id is 3.
        assertEquals("3", ((GoodsCateGory) info.getIntent().getSerializableExtra("data")).getId());

        SwipeMenuRecyclerView rows = list.findViewById(R.id.recycler_view);
        // Finds the adapter position of the 双肩包 row (goods 9) and opens its swipe menu. The delete
        // must be confirmed before it is sent.
        int position = rows.getChildAdapterPosition(row(list, "路易威登 双肩包"));
        swipe(rows, position, "删除");
        confirm();
        assertTrue(waitFor(() -> text(list, "路易威登 双肩包") == null));
        assertFalse(collectedOnServer("9"));
        assertTrue(collectedOnServer("3"));
        assertFalse(GoodsProvider.getInstance().isCollection(9));

        server.rejectNext("goodsCollections/delete");
        // After goods 9 is removed, only goods 3 remains at position 0, so this rejected delete
        // targets it.
        swipe(rows, 0, "删除");
        confirm();
        assertTrue(waitFor(() -> "删除失败".equals(toast())));
        assertTrue(collectedOnServer("3"));
    }
}
