/*
 * Tests OrderSubmitActivity from three starting points: buy-now from a product page, cart rows
 * marked chosen in CartProvider, and a hand-built local cart. Quantity taps are checked against
 * the server's cart rows and totals against the money views. Submitting creates an order, empties
 * the server cart and opens the pay dialog. Payment then either fails in the Alipay step, leaving
 * status 1, or is closed unpaid, which leads to the order list.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopTestSupport;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Buy now from the product page, change the quantity, choose an address, submit
 * the order and pay it as far as Alipay can run here; settle the chosen cart rows and close the pay
 * dialog unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTest extends ShopTestSupport {

    @Test
    public void buyNowChooseAddressSubmitAndPay() throws Exception {
        loginWithEmptyCart();
        addAddress("王五", "江苏省南京市玄武区", "N");
        ProductInfoActivity info = open(ProductInfoActivity.class, data(goods("8")));
        assertTrue(waitFor(() -> text(info, "苹果 iPhone 13 Pro") != null));
        click(info, R.id.lijigoumai);
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        OrderSubmitActivity submit = (OrderSubmitActivity) next(info);
        settle();

        row(submit, "苹果 iPhone 13 Pro").findViewById(R.id.iv_add).performClick();
        // After one plus tap the quantity is 2 and the total is 10400.0, so one iPhone is 5200.
        assertTrue(waitFor(() -> text(submit, "10400.0") != null));
        assertEquals(2, mine("carts").get(0).getIntValue("num"));

        click(submit, R.id.chose_address);
        // The request intent is read without removing it, while next() pops the chooser. The
        // result can then be delivered to submit under the same request.
        Intent request = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().intent;
        Activity chooser = next(submit);
        assertTrue(waitFor(() -> text(chooser, "王五") != null));
        clickText(chooser, "王五");
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are passed back by hand, because Robolectric does
        // not route them on its own.
        shadowOf(submit).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        back(submit);
        // The street part 文三路2号 comes from addAddress and is appended to the area given here.
        assertNotNull(text(submit, "江苏省南京市玄武区文三路2号"));

        click(submit, R.id.submit);
        assertTrue(waitFor(() -> inDialog(R.id.chose_pay) != null));
        // The newest unpaid (status 1) order, taken as the last match.
        JSONObject order = mine("orders").stream().filter(o -> o.getIntValue("orderStatus") == 1).reduce((a, b) -> b).get();
        assertEquals("10400.00", order.getString("orderMoney"));
        assertEquals("王五", order.getString("consignee"));
        // Submitting the order empties the server cart.
        assertTrue(mine("carts").isEmpty());

        inDialog(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> toast() != null && toast().startsWith("支付失败"), 60000));
        assertEquals(1, mine("orders").stream().filter(o -> o.getString("id").equals(order.getString("id"))).findFirst().get().getIntValue("orderStatus"));
    }

    @Test
    public void quantityTapsOnTwoRowsBeforeTheAnswersBothCount() throws Exception {
        loginWithEmptyCart();
        for (String goodsId : new String[]{"8", "2"}) {
            ShopCartRequestValue rv = new ShopCartRequestValue();
            rv.setYyGoodsId(goodsId);
            Injection.provideUserRepo().shoppingCartSave(rv).blockingFirst();
        }
        List<ShoppingCartBean> rows = Injection.provideUserRepo().shoppingCartList().blockingFirst();
        rows.forEach(r -> r.setChoosed(true));
        CartProvider.getInstance().saveAll(rows);

        OrderSubmitActivity submit = open(OrderSubmitActivity.class);
        settle();
        row(submit, "苹果 iPhone 13 Pro").findViewById(R.id.iv_add).performClick();
        // The second tap comes before the first answer arrives. Both must still count: 2×5200 +
        // 2×2600 = 15600 for the iPhone and the 零钱包, and both server rows end with num 2.
        row(submit, "路易威登 零钱包").findViewById(R.id.iv_add).performClick();   // before the first answer
        assertTrue(waitFor(() -> text(submit, "15600.0") != null));
        assertEquals(Arrays.asList(2, 2), mine("carts").stream().map(r -> r.getIntValue("num")).collect(Collectors.toList()));
    }

    /**
     * Uses the goods id as both the row id and yyGoodsId.
     */
    private static ShoppingCartBean cartRow(int goodsId, String name, double price, int num, boolean chosen) {
        ShoppingCartBean b = new ShoppingCartBean();
        b.setId(goodsId);
        b.setYyGoodsId(goodsId);
        b.setName(name);
        b.setPrice(price);
        b.setNum(num);
        b.setChoosed(chosen);
        return b;
    }

    @Test
    public void settleTakesChosenRowsWithExactTotalsAndClosesUnpaid() throws Exception {
        login(BUSINESS_USER);
        addAddress("李四", "浙江省杭州市西湖区", "Y");
        // Only 甲 (0.1 × 3) and 丙 (0.15 × 1) are chosen, so the total is 0.30 + 0.15 = 0.45. In
        // doubles 0.1×3 is not exactly 0.3, so the exact "0.45" text checks the total is rounded
        // to cents.
        CartProvider.getInstance().saveAll(Arrays.asList(cartRow(2, "甲", 0.1, 3, true), cartRow(6, "乙", 100, 1, false), cartRow(8, "丙", 0.15, 1, true)));

        OrderSubmitActivity submit = open(OrderSubmitActivity.class);
        // With this address the screen fills it in at open time, without the chooser used in the
        // buy-now test.
        assertTrue(waitFor(() -> text(submit, "浙江省杭州市西湖区文三路2号") != null));
        assertNotNull(text(submit, "甲"));
        assertNull(text(submit, "乙"));
        assertEquals("0.45", ((TextView) submit.findViewById(R.id.money)).getText().toString());

        click(submit, R.id.submit);
        assertTrue(waitFor(() -> inDialog(R.id.close) != null));
        assertEquals("￥0.45", ((TextView) inDialog(R.id.money)).getText().toString());
        // The order's num is the unit count across the chosen rows: 3 + 1 = 4.
        assertEquals("4", mine("orders").stream().reduce((a, b) -> b).get().getString("num"));
        inDialog(R.id.close).performClick();
        // Closing the pay dialog asks for confirmation. Once confirmed, it opens the order list
        // and finishes the submit screen.
        confirm();
        assertTrue(next(submit) instanceof DingdanActivity);
        assertTrue(submit.isFinishing());
    }
}
