package com.jaldavex.dpawn.activity.my.ordersubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.shopcart.ShopTestSupport;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 20, 24 and 25: buy now from the product page, change the quantity, choose an address, submit
 * the order and pay it as far as Alipay can run here.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSubmitTest extends ShopTestSupport {

    @Test
    public void buyNowChooseAddressSubmitAndPay() throws Exception {
        loginWithEmptyCart();
        ProductInfoActivity info = open(ProductInfoActivity.class, data(goods("8")));
        assertTrue(waitFor(() -> text(info, "苹果 iPhone 13 Pro") != null));
        click(info, R.id.lijigoumai);
        assertTrue(waitFor(() -> shadowOf(info).peekNextStartedActivity() != null));
        OrderSubmitActivity submit = (OrderSubmitActivity) next(info);
        settle();
        assertNotNull("default address", text(submit, "上海市上海市黄浦区南京东路1号"));

        row(submit, "苹果 iPhone 13 Pro").findViewById(R.id.iv_add).performClick();
        assertTrue(waitFor(() -> text(submit, "10400.0") != null));
        assertEquals(2, mine("carts").get(0).getIntValue("num"));

        click(submit, R.id.chose_address);
        Intent request = shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult().intent;
        Activity chooser = next(submit);
        assertTrue(chooser instanceof ShippingAddressActivity);
        assertTrue(waitFor(() -> text(chooser, "张三") != null));
        clickText(chooser, "张三");
        assertTrue(chooser.isFinishing());
        returnResult(submit, request, chooser);

        click(submit, R.id.submit);
        assertTrue(waitFor(() -> inDialog(R.id.chose_pay) != null));
        JSONObject order = mine("orders").stream().filter(o -> o.getIntValue("orderStatus") == 1).reduce((a, b) -> b).get();
        assertEquals("10400.00", order.getString("orderMoney"));
        assertEquals("2", order.getString("num"));
        assertTrue(mine("carts").isEmpty());

        inDialog(R.id.submit).performClick();
        assertTrue(AppHost.waitFor(() -> toast() != null && toast().startsWith("支付失败"), 60000));
        System.out.println("TOAST " + toast());
    }
}
