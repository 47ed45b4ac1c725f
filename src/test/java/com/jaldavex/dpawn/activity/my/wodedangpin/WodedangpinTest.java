/*
 * Covers a business user's pawn order list and an order's detail. The first test creates a pawner,
 * a good and an audit order through the repository, so the newest pawnOrders row gives a fresh id.
 * It then enters the list from MainActivity's "我的" tab. It checks that tab 0 shows every order,
 * the KAIPIAOZHONG_TYPE tab only the fresh one and the DIANDANGZHONG_TYPE tab only order "71".
 * Next it opens 71's detail, saves its ticket image and opens the image full size. The second test
 * makes the detail request fail, so saving the never-loaded ticket reports failure.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.BigImageViewActivity;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing.DangpinxiangqingActivity;
import com.jaldavex.dpawn.activity.woyaodang.PawnTestBase;
import com.jaldavex.dpawn.activity.woyaodang.fabudangpin.FabudangpinRequestValue;
import com.jaldavex.dpawn.data.bean.Pawner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A business user's pawn orders by status (from the "My" tab) and an order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class WodedangpinTest extends PawnTestBase {

    @Test
    public void listsOrdersByStatusAndOpensDetail() throws Exception {
        login(BUSINESS_USER);
        Pawner pawner = newPawner("郑一");
        addGoods(pawner, "欧米茄 海马", "9000");
        FabudangpinRequestValue rv = new FabudangpinRequestValue();
        rv.setPawnerId(pawner.getId());
        rv.setOrderMoney("9000");
        Injection.provideUserRepo().yypawnauditSave(rv).blockingFirst();
        List<Object> orders = server.table("pawnOrders");
        // The fresh id is taken from the last row of the server's table, the order just saved.
        String fresh = ((JSONObject) orders.get(orders.size() - 1)).getString("id");

        MainActivity main = open(MainActivity.class);
        tap(text(main, "我的"));
        assertTrue(waitFor(() -> text(main, "我的当品") != null));
        clearStarted(main);
        tap(text(main, "我的当品"));
        WodedangpinActivity mine = (WodedangpinActivity) next(main);
        // Tab 0 lists orders of every status, so both the fresh order and 71 must appear there.
        assertTrue(waitFor(() -> text(tab(mine, 0), "71") != null && text(tab(mine, 0), fresh) != null));
        View issuing = tab(mine, WodedangpinActivity.KAIPIAOZHONG_TYPE);
        assertTrue(waitFor(() -> text(issuing, fresh) != null));
        assertNotNull("典当前 shows as 开票中", text(issuing, "开票中"));
        // Order 71 must be absent from this status tab while the fresh order is present.
        assertNull(text(issuing, "71"));
        View pawned = tab(mine, WodedangpinActivity.DIANDANGZHONG_TYPE);
        assertTrue(waitFor(() -> text(pawned, "71") != null));
        assertNotNull(text(pawned, "典当中"));
        assertNull(text(pawned, fresh));
        // Pulling to refresh binds the rows again; each row's nested list must still hold exactly
        // one item decoration, so a bind must not add another.
        pull(tab(mine, 0).findViewById(R.id.refresh_layout), true);
        settle();
        RecyclerView all = tab(mine, 0).findViewById(R.id.recycler_view);
        assertEquals("a row bound again keeps one divider", 1,
                ((RecyclerView) all.getChildAt(0).findViewById(R.id.recycler_view)).getItemDecorationCount());

        tap(text(tab(mine, 0), "71"));
        Activity detail = next(mine);
        assertTrue(detail instanceof DangpinxiangqingActivity);
        // The detail loads asynchronously; the pawner name field being filled is the sign its data
        // arrived.
        assertTrue(waitFor(() -> "赵六".equals(textOf(detail, R.id.danghumingcheng))));
        assertEquals("71", textOf(detail, R.id.dingdanhao));
        assertEquals("上海市上海市黄浦区福州路6号", textOf(detail, R.id.dizhi));
        assertEquals("￥15000.0", textOf(detail, R.id.total_money));
        assertEquals("共计1件商品", textOf(detail, R.id.count));
        assertNotNull(text(detail, "足金金条 50克"));
        // The ticket counts as loaded once the ImageView holds a BitmapDrawable; saving depends on
        // that, as the second test shows.
        assertTrue(waitFor(() -> ((ImageView) detail.findViewById(R.id.dangpiao)).getDrawable() instanceof BitmapDrawable));
        tap(saveItem(detail));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Tapping the ticket opens BigImageViewActivity with the image URL in the "url" extra.
        click(detail, R.id.dangpiao);
        Activity ticket = next(detail);
        assertTrue(ticket instanceof BigImageViewActivity);
        assertTrue(ticket.getIntent().getStringExtra("url").endsWith("files/ticket-71.png"));
    }

    @Test
    public void savingATicketThatDidNotLoadFails() throws Exception {
        login(BUSINESS_USER);
        // Refusing the next "goods/mineGoodsDetail" request leaves the detail without its data or
        // ticket image, so saving must report "保存失败".
        server.rejectNext("goods/mineGoodsDetail");
        Activity detail = open(DangpinxiangqingActivity.class, new Intent().putExtra("data", "71"));
        settle();
        tap(saveItem(detail));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    private static View saveItem(Activity detail) {
        // The save action is located as the toolbar's ActionMenuItemView whose text is "保存图片".
        return find(detail, v -> v instanceof ActionMenuItemView && "保存图片".equals(((TextView) v).getText().toString()));
    }

    /**
     * Returns the root view of the attached WodedangpinFragment whose "type" argument equals type,
     * or null when no such fragment is attached.
     */
    private static View tab(WodedangpinActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WodedangpinFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        return null;
    }
}
