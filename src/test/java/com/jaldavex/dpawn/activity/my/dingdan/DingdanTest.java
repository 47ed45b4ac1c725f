/*
 * Tests the order list tabs and the order detail actions against the test server. Orders are
 * created directly through the repository and moved on by the server helpers (paid, shipped).
 * bean() then re-queries the current OrderBean, which is what the detail screen is opened with. A
 * null from bean() means the order no longer exists.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.DingdanxiangqingActivity;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopTestSupport;
import com.jaldavex.dpawn.data.bean.OrderBean;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * My orders by status, and the order detail's pay, delete and confirm-receipt actions.
 */
@RunWith(RobolectricTestRunner.class)
public class DingdanTest extends ShopTestSupport {

    /** Orders one unit of the goods through the repository; returns the order number. */
    private static String order(String goodsId) {
        DingdanRequestValue rv = new DingdanRequestValue();
        rv.setConsignee("周六");
        rv.setMobile("13600000000");
        rv.setAreaAddress("广东省深圳市南山区");
        rv.setDetailAddress("科技园");
        rv.setOrderSource("1");
        DingdanRequestValue.GoodsInfo line = new DingdanRequestValue.GoodsInfo();
        line.setGoodsId(goodsId);
        line.setNum("1");
        rv.setOrderDetailLi(Collections.singletonList(line));
        // Blocks for the order number the server assigns.
        return Injection.provideUserRepo().orderSave(rv).blockingFirst();
    }

    /**
     * Creates an order and has the server mark it paid and then shipped by 顺丰速运 with the given
     * express number.
     */
    private String shippedOrder(String goodsId, String expressNo) {
        String number = order(goodsId);
        server.payOrder(number);
        server.shipOrder(number, "顺丰速运", expressNo);
        return number;
    }

    /**
     * An empty status asks for orders of every status. The result is filtered by number and is
     * null once the order has been deleted.
     */
    private static OrderBean bean(String number) {
        DingdanRequestValue rv = new DingdanRequestValue();
        rv.setStatus("");
        return Injection.provideUserRepo().orderQueryMyOrder(rv).blockingFirst().stream()
                .filter(o -> number.equals(o.getOrderNumber())).findFirst().orElse(null);
    }

    /**
     * Searches one ViewPager tab's page view for the text, so the assertions can say which tab
     * lists which order.
     */
    private static View shows(DingdanActivity screen, int tab, String text) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return text(page, text);
    }

    @Test
    public void ordersListedByStatus() throws Exception {
        login(BUSINESS_USER);
        String unpaid = order("6");
        String shipped = shippedOrder("4", "SF1001");
        // The data extra 1 opens the pager on tab 1.
        DingdanActivity screen = open(DingdanActivity.class, new Intent().putExtra("data", 1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Tab 1 lists only the unpaid order, tab 3 only the shipped one, and tab 0 lists both.
        assertTrue(waitFor(() -> shows(screen, 1, unpaid) != null && shows(screen, 3, shipped) != null));
        assertNull(shows(screen, 1, shipped));
        assertNull(shows(screen, 3, unpaid));
        assertNotNull(shows(screen, 0, unpaid));
        assertNotNull(shows(screen, 0, shipped));

        clickText(screen, unpaid);
        Activity detail = next(screen);
        assertTrue(detail instanceof DingdanxiangqingActivity);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.state)).getText().toString());
        assertNotNull(text(detail, unpaid));
    }

    @Test
    public void detailPaysDeletesAndConfirmsReceipt() throws Exception {
        login(BUSINESS_USER);
        String unpaid = order("6");
        DingdanxiangqingActivity detail = open(DingdanxiangqingActivity.class, data(bean(unpaid)));
        clickText(detail, "去支付");
        // Payment goes through Alipay, which cannot complete here, so the wait allows up to 60
        // seconds for the failure toast.
        assertTrue(AppHost.waitFor(() -> toast() != null && toast().startsWith("支付失败"), 60000));
        OrderSubmitRequestValue query = new OrderSubmitRequestValue();
        query.setOrderNumber(unpaid);
        // The server still reports the trade as wait and the order status stays 1, so a failed
        // payment changes nothing.
        assertEquals("nobody paid", "wait", Injection.provideUserRepo().tradeQueryPayStatus(query).blockingFirst().getStatus());
        assertEquals(1, bean(unpaid).getOrderStatus());
        settle();
        // Cancelling an unpaid order removes it outright: bean() returns null afterwards.
        clickText(detail, "取消订单");
        assertTrue(waitFor(detail::isFinishing));
        assertNull(bean(unpaid));

        String shipped = shippedOrder("4", "SF2002");
        DingdanxiangqingActivity receipt = open(DingdanxiangqingActivity.class, data(bean(shipped)));
        clickText(receipt, "查看物流");
        // Confirming the logistics dialog copies the express number to the clipboard.
        confirm();
        ClipboardManager clipboard = (ClipboardManager) receipt.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF2002", clipboard.getText().toString());
        clickText(receipt, "确认收货");
        assertTrue(waitFor(receipt::isFinishing));
        // Confirming receipt moves the shipped order to status 4.
        assertEquals(4, bean(shipped).getOrderStatus());

        // Reopened with a freshly queried bean, so the screen shows the status-4 order and offers
        // deletion.
        DingdanxiangqingActivity done = open(DingdanxiangqingActivity.class, data(bean(shipped)));
        clickText(done, "删除订单");
        assertTrue(waitFor(done::isFinishing));
        assertNull(bean(shipped));
    }
}
