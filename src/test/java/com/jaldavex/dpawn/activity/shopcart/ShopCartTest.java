/*
 * Covers the cart from three sides: the product page's add button, the cart tab in MainActivity,
 * and the local stores CartProvider and GoodsProvider. UI tests log in with an empty cart, act on
 * screen, then wait until the server's carts or collections rows and the local store agree. The
 * last test drives the stores directly. loginAs sets Aapplication.userModel and calls resetStores,
 * and the assertions show what each user keeps across switches. bean() builds items, and cart()
 * encodes each stored row as id * 100 + num, so row 3 holding 5 reads 305.
 */
package com.jaldavex.dpawn.activity.shopcart;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.data.bean.UserModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Adding to the cart on the product page, the cart tab and the local cart and favourites stores
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest extends ShopTestSupport {

    private void addFromProductPage(String goodsId, String name) throws InterruptedException {
        ProductInfoActivity info = open(ProductInfoActivity.class, data(goods(goodsId)));
        // The good's name appearing shows the page has loaded before the add button is tapped.
        assertTrue(waitFor(() -> text(info, name) != null));
        click(info, R.id.jiarugouwuche);
    }

    @Test
    public void addToCartKeepsEachServerRowLocally() throws Exception {
        loginWithEmptyCart();
        addFromProductPage("8", "苹果 iPhone 13 Pro");
        assertTrue(waitFor(() -> inDialog(R.id.message) != null));
        assertEquals("加入购物车成功", ((TextView) inDialog(R.id.message)).getText().toString());
        addFromProductPage("6", "周大福 足金手镯");
        // Both the server table and the local store must reach two rows.
        assertTrue(waitFor(() -> mine("carts").size() == 2 && CartProvider.getInstance().getAll().size() == 2));
        List<Integer> local = CartProvider.getInstance().getAll().stream().map(ShoppingCartBean::getId).collect(Collectors.toList());
        // The local store holds the server's row ids in the same order, one local row per server
        // row.
        assertEquals(mine("carts").stream().map(r -> r.getIntValue("id")).collect(Collectors.toList()), local);
    }

    @Test
    public void addToCartLoggedOutStoresNothing() throws Exception {
        // Without a login the server answers 401, which shows in a toast, and nothing enters the
        // local cart.
        addFromProductPage("8", "苹果 iPhone 13 Pro");
        assertTrue(waitFor(() -> toast() != null));
        assertTrue(toast().contains("401"));
        assertEquals(0, CartProvider.getInstance().getTotalCount());
    }

    @Test
    public void cartTabSelectsChangesDeletesAndSettles() throws Exception {
        loginWithEmptyCart();
        // Seeds two server rows through the repository before the tab opens: goods 8 with 1 and
        // goods 2 with 2.
        for (String[] g : new String[][]{{"8", "1"}, {"2", "2"}}) {
            ShopCartRequestValue rv = new ShopCartRequestValue();
            rv.setYyGoodsId(g[0]);
            rv.setNum(g[1]);
            Injection.provideUserRepo().shoppingCartSave(rv).blockingFirst();
        }
        MainActivity main = open(MainActivity.class);
        clickText(main, "购物车");
        assertTrue(waitFor(() -> text(main, "路易威登 零钱包") != null && text(main, "苹果 iPhone 13 Pro") != null));
        settle();   // the tab asks for the cart twice (on creation and on selection): both answers land
        TextView total = main.findViewById(R.id.tv_show_price);
        // Both rows start selected; the total is 10400.0, of which the "零钱包" row (2 items)
        // contributes 5200.0, as unchecking it shows.
        assertEquals("合计:10400.0", total.getText().toString());

        row(main, "路易威登 零钱包").findViewById(R.id.ck_chose).performClick();
        assertEquals("合计:5200.0", total.getText().toString());

        row(main, "苹果 iPhone 13 Pro").findViewById(R.id.iv_add).performClick();
        row(main, "路易威登 零钱包").findViewById(R.id.iv_sub).performClick();   // before the first answer
        // The iPhone row now holds 2, so 2 × 5200 = 10400.0; 零钱包 drops to 1 but, being unchecked,
        // adds nothing.
        assertTrue(waitFor(() -> "合计:10400.0".equals(total.getText().toString())
                && text(row(main, "路易威登 零钱包"), "1") != null));
        // On the server, row 0 is the iPhone with 2 and row 1 the 零钱包 with 1.
        assertEquals(2, mine("carts").get(0).getIntValue("num"));
        assertEquals(1, mine("carts").get(1).getIntValue("num"));

        SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) find(main, v -> v instanceof SwipeMenuRecyclerView && v.isShown());
        // Swiping row 0, the iPhone, and choosing "收藏" adds goods 8 to the user's collections.
        swipe(list, 0, "收藏");
        assertTrue(waitFor(() -> mine("collections").stream().anyMatch(r -> "8".equals(r.getString("yyGoodsId")))));
        // Row 1 is the 零钱包; confirming removes it from the server and the screen.
        swipe(list, 1, "删除");
        confirm();
        assertTrue(waitFor(() -> mine("carts").size() == 1 && text(main, "路易威登 零钱包") == null));

        // The checkout label counts selected rows; the order screen receives the iPhone at
        // 10400.0.
        clickText(main, "结算(1)");
        Activity submit = next(main);
        assertTrue(submit instanceof OrderSubmitActivity);
        assertNotNull(text(submit, "苹果 iPhone 13 Pro"));
        assertNotNull(text(submit, "10400.0"));
    }

    private static ShoppingCartBean bean(int id, int goodsId, int num) {
        ShoppingCartBean b = new ShoppingCartBean();
        b.setId(id);
        b.setYyGoodsId(goodsId);
        b.setNum(num);
        return b;
    }

    /**
     * Sets the current user and resets the stores, so later calls act for that user id.
     */
    private void loginAs(String userId) {
        Aapplication.userModel = new UserModel();
        Aapplication.userModel.setUser_id(userId);
        resetStores();
    }

    /** id * 100 + num of each stored cart row. */
    private static List<Integer> cart() {
        return CartProvider.getInstance().getAll().stream().map(b -> b.getId() * 100 + b.getNum()).collect(Collectors.toList());
    }

    @Test
    public void localStoresAreKeptPerUser() {
        // Before any login a put shows in getTotalCount but not in getAll.
        CartProvider.getInstance().put(bean(5, 1, 9));
        assertEquals(1, CartProvider.getInstance().getTotalCount());
        assertTrue("logged out: memory only", cart().isEmpty());

        loginAs("1");
        CartProvider carts = CartProvider.getInstance();
        // put stores num 1 whatever the bean holds and a repeated id adds one: row 7 put twice
        // reads 702, row 3 reads 301, listed first though put last.
        carts.put(bean(7, 1, 9));
        carts.put(bean(7, 1, 9));
        carts.put(bean(3, 2, 9));
        assertEquals(Arrays.asList(301, 702), cart());
        // update takes the bean's num, so 301 becomes 305; delete matches on id alone, so bean(7,
        // 0, 0) removes row 7.
        carts.update(bean(3, 2, 5));
        carts.delete(bean(7, 0, 0));
        assertEquals(Arrays.asList(305), cart());
        // Favourites count by goods id: two rows of goods 9 count once.
        GoodsProvider.getInstance().put(bean(11, 9, 1));
        GoodsProvider.getInstance().put(bean(12, 9, 1));
        assertEquals(1, GoodsProvider.getInstance().getTotalCount());

        // User "2" sees neither user "1"'s cart nor its favourite.
        loginAs("2");
        assertEquals(0, CartProvider.getInstance().getTotalCount());
        assertFalse(GoodsProvider.getInstance().isCollection(9));
        CartProvider.getInstance().saveAll(Arrays.asList(bean(4, 3, 1), bean(6, 4, 1)));
        assertEquals(2, CartProvider.getInstance().getTotalCount());

        // Switching back restores user "1"'s cart (305) and favourite, so each user's stores are
        // kept apart.
        loginAs("1");
        assertEquals(Arrays.asList(305), cart());
        assertTrue(GoodsProvider.getInstance().isCollection(9));
        // delete of a favourite matches on goods id 9, even with id 0.
        GoodsProvider.getInstance().delete(bean(0, 9, 0));
        assertFalse(GoodsProvider.getInstance().isCollection(9));
    }
}
