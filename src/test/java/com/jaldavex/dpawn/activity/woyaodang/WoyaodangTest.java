/*
 * Runs the business user's pawn flow from start to end: registering a pawner from the main screen,
 * managing that pawner's goods list, publishing a pawn order, and the toasts each form shows for
 * missing input. PawnTestBase makes the data through the repository, and the results are checked
 * in the fake server's tables. Activities that get started are caught with next and Robolectric's
 * shadows. Results from child screens are handed back to the parent with receiveResult.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eleven.mvp.widget.multilistview.LinkageListView;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaldavex.dpawn.BigImageViewActivity;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.home.address.AddressActivity;
import com.jaldavex.dpawn.activity.woyaodang.dangpin.DangPinListActivity;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinActivity;
import com.jaldavex.dpawn.activity.woyaodang.fabudangpin.FabudangpinActivity;
import com.jaldavex.dpawn.activity.woyaodang.success.FabuSuccessActivity;
import com.jaldavex.dpawn.data.bean.Pawner;
import com.jaldavex.dpawn.host.AppHost;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Registering a pawner, the pawner's goods list and publishing the pawn order.
 */
@RunWith(RobolectricTestRunner.class)
public class WoyaodangTest extends PawnTestBase {

    @Test
    public void businessUserRegistersPawnerFromMainScreen() throws Exception {
        login(BUSINESS_USER);
        MainActivity main = open(MainActivity.class);
        // The jiameng entry is shown to the business user. clearStarted runs before the click, so
        // next returns the form that this click opens.
        assertEquals(View.VISIBLE, main.findViewById(R.id.jiameng).getVisibility());
        clearStarted(main);
        click(main, R.id.jiameng);
        WoyaodangActivity form = (WoyaodangActivity) next(main);
        assertTrue("company header", waitFor(() -> text(form, "示例典当有限公司") != null));
        click(form, R.id.tv_dianhua);
        // Tapping the phone number starts an intent whose data is a tel: URI.
        assertEquals("tel:021-60000001", shadowOf(form.getApplication()).getNextStartedActivity().getDataString());
        type(form, R.id.et_mingcheng, "钱七");
        type(form, R.id.et_dianhua, "13900000007");
        type(form, R.id.et_xiangxidizhi, "淮海路7号");
        type(form, R.id.et_lianxiren, "钱小七");
        type(form, R.id.et_zhengjianhaoma, "91310000000000007X");

        click(form, R.id.tv_suozaidiqu);
        Activity address = next(form);
        assertTrue(address instanceof AddressActivity);
        LinkageListView linkage = address.findViewById(R.id.linkageListView);
        // Picks row 1, then 0, then 1 at the province, city and district levels. Each level's list
        // appears only after the pick above it, so the loop waits for childCount to exceed the
        // level before clicking.
        int[] picks = {1, 0, 1};
        for (int level = 0; level < picks.length; level++) {
            int l = level;
            assertTrue(waitFor(() -> linkage.getChildCount() > l));
            ((ListView) linkage.getChildAt(level)).performItemClick(null, picks[level], picks[level]);
        }
        // The address screen finishes once the third level is picked. receiveResult passes its
        // result code and intent to the form, as onActivityResult would.
        assertTrue(address.isFinishing());
        shadowOf(form).receiveResult(address.getIntent(), shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // The form shows the area joined with spaces, but the server row below stores the same
        // three parts joined with dashes.
        assertEquals("上海市 上海市 徐汇区", textOf(form, R.id.tv_suozaidiqu));

        click(form, R.id.tv_zhengjian);
        // The ID-type choice is a dialog that holds a ListView. Row 1 shows 营业执照 and is saved as
        // idType "1".
        ListView sheet = (ListView) AppHost.find(dialog().getWindow().getDecorView(), v -> v instanceof ListView);
        sheet.performItemClick(null, 1, 1);
        assertEquals("营业执照", textOf(form, R.id.tv_zhengjian));

        click(form, R.id.submit);
        // Submit waits for the server save, then finishes the form and opens the goods list. The
        // new pawner travels under the "data" extra, and its id finds the saved row.
        assertTrue(waitFor(form::isFinishing));
        Activity list = next(form);
        assertTrue(list instanceof DangPinListActivity);
        Pawner pawner = (Pawner) list.getIntent().getSerializableExtra("data");
        JSONObject saved = (JSONObject) server.table("pawners").stream()
                .filter(p -> pawner.getId().equals(((JSONObject) p).getString("id"))).findFirst().get();
        assertEquals("钱七", saved.getString("pawnerName"));
        assertEquals("上海市-上海市-徐汇区", saved.getString("area"));
        assertEquals("1", saved.getString("idType"));
        assertEquals("2", saved.getString("tuserId"));
    }

    @Test
    public void goodsListDeletesAndMovesOn() throws Exception {
        login(BUSINESS_USER);
        // Eleven goods, one more than a page of ten rows, so loading the next page adds exactly
        // one. The last one added, 钻石戒指, is expected on the first page.
        Pawner pawner = newPawner("孙八");
        addGoods(pawner, "足金手镯", "3000");
        for (int i = 1; i < 10; i++) {
            addGoods(pawner, "当品" + i, "100");
        }
        addGoods(pawner, "钻石戒指", "5000");
        ActivityController<DangPinListActivity> screen = Robolectric.buildActivity(DangPinListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DangPinListActivity.class).putExtra("data", pawner)).setup();
        DangPinListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 10 && text(list, "钻石戒指") != null));
        // Scrolls to the bottom first so that pull with false, at the end of the list, loads the
        // next page.
        rows.scrollBy(0, 100000);
        pull(list.findViewById(R.id.refresh_layout), false);
        assertTrue("the next page at the end", waitFor(() -> rows.getAdapter().getItemCount() == 11));
        // Pausing and resuming reloads page one: the 11 rows go back to 10 instead of growing to
        // 21.
        screen.pause().resume();
        assertTrue("reloaded, not appended", waitFor(() -> rows.getAdapter().getItemCount() == 10));
        // Scrolls back to the top so the first row is laid out for the header button's swipe.
        rows.scrollToPosition(0);
        settle();

        // the header button swipes the first row open; one frame of the swipe's scroller
        click(list, R.id.bt_header_right);
        settle();
        find(list, v -> v instanceof SwipeMenuLayout).computeScroll();
        tap(text(list, "删除"));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first row held 钻石戒指, so after confirming, the row leaves the screen and 10 of the 11
        // goods remain on the server.
        assertTrue(waitFor(() -> goodsOf(pawner).size() == 10 && text(list, "钻石戒指") == null));

        // Clears the started queue so the intent read next is the one the add button starts, with
        // the pawner id under pawnerId.
        clearStarted(list);
        click(list, R.id.add);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(EditDangpinActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(pawner.getId(), add.getStringExtra("pawnerId"));

        // With goods left, submit finishes the list at once, without waiting, and opens the
        // publish form for the same pawner.
        click(list, R.id.submit);
        assertTrue(list.isFinishing());
        Activity publish = next(list);
        assertTrue(publish instanceof FabudangpinActivity);
        assertEquals(pawner.getId(), ((Pawner) publish.getIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void publishesPawnOrderAndShowsTicket() throws Exception {
        login(BUSINESS_USER);
        Pawner pawner = newPawner("李四");
        addGoods(pawner, "劳力士 水鬼", "40000");
        FabudangpinActivity form = open(FabudangpinActivity.class, new Intent().putExtra("data", pawner));
        type(form, R.id.et_zongjine, "41200");
        type(form, R.id.et_zonghefei, "1200");
        type(form, R.id.et_yuefeilv, "1.5");
        type(form, R.id.et_yuelilv, "0.5");
        type(form, R.id.et_shifujine, "40000");
        type(form, R.id.beizhu, "两个月");
        // DatePicker months count from zero: month 2 with day 1 is shown as "2024-3-1", and month
        // 4 as "2024-5-1".
        pickDate(form, R.id.tv_qishiriqi, 2024, 2, 1);
        pickDate(form, R.id.tv_shudangriqi, 2024, 4, 1);
        assertEquals("2024-3-1", textOf(form, R.id.tv_qishiriqi));
        assertEquals("2024-5-1", textOf(form, R.id.tv_shudangriqi));

        click(form, R.id.submit);
        assertTrue(waitFor(form::isFinishing));
        Activity success = next(form);
        assertTrue(success instanceof FabuSuccessActivity);
        List<Object> orders = server.table("pawnOrders");
        // The table's last row is the order this submit created.
        JSONObject order = (JSONObject) orders.get(orders.size() - 1);
        assertEquals(pawner.getId(), order.getString("pawnerId"));
        // orderMoney takes the amount-paid field (40000), not the total; the total of 41200 goes
        // to totalFee.
        assertEquals("40000", order.getString("orderMoney"));
        assertEquals("41200", order.getString("totalFee"));
        assertEquals("2024-3-1", order.getString("startDate"));
        assertEquals("2024-5-1", order.getString("redeemDate"));
        assertEquals(1, order.getIntValue("status"));
        // The pawner's only good is tied to the new order through pawnOrderId.
        assertEquals(order.getString("id"), goodsOf(pawner).get(0).getString("pawnOrderId"));
        // The stored ticket URL holds a {base} placeholder. Replacing it with the server's base
        // URL gives the URL the success screen received.
        assertEquals("the ticket shown is the order's", order.getString("pawnTicketUrl").replace("{base}", server.baseUrl()),
                success.getIntent().getStringExtra("data"));
        // a long press offers to save the ticket and opens nothing
        View img = success.findViewById(R.id.img);
        // One down time, t, is used for both events so they form a single gesture. Idling the
        // looper for a second between down and up lets the long-press timer fire.
        long t = SystemClock.uptimeMillis();
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        img.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // The long press shows an action sheet and starts no activity. The plain click that
        // follows opens BigImageViewActivity with the same URL.
        assertTrue(dialog() instanceof ActionSheetDialog);
        assertNull(shadowOf(success).getNextStartedActivity());
        img.performClick();
        Intent big = shadowOf(success).getNextStartedActivity();
        assertEquals(BigImageViewActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(success.getIntent().getStringExtra("data"), big.getStringExtra("url"));
    }

    /** The forms' checks in their order, and a publish the server refuses (no goods yet). */
    @Test
    public void formsRefuseIncompleteInput() throws Exception {
        // The form checks its fields in order, and each submit toasts only the first problem it
        // finds.
        login(BUSINESS_USER);
        WoyaodangActivity form = open(WoyaodangActivity.class);
        click(form, R.id.submit);
        assertEquals("当户名称", toast());
        // Once every text field holds "x", the next check in line is the area.
        for (int id : new int[]{R.id.et_mingcheng, R.id.et_dianhua, R.id.et_xiangxidizhi, R.id.et_lianxiren, R.id.et_zhengjianhaoma}) {
            type(form, id, "x");
        }
        click(form, R.id.submit);
        assertEquals("请选择省、市、区", toast());
        // Delivers a dash-joined area result straight to the form without opening the picker. Only
        // the ID type is then missing.
        form.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("data", "北京市-北京市-东城区"));
        click(form, R.id.submit);
        assertEquals("请选择证件类型", toast());

        Pawner pawner = newPawner("周五");
        addGoods(pawner, "银手链", "200");
        DangPinListActivity list = open(DangPinListActivity.class, new Intent().putExtra("data", pawner));
        assertTrue(waitFor(() -> text(list, "银手链") != null));
        // its only item deleted, the list is empty and submit does not move on
        swipe(list.findViewById(R.id.recycler_view), 0, "删除");
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> list.findViewById(R.id.ll_empty_shopcart).getVisibility() == View.VISIBLE));
        // clearStarted makes the null check below prove that this submit started nothing.
        clearStarted(list);
        click(list, R.id.submit);
        assertEquals("请先添加当品", toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        FabudangpinActivity publish = open(FabudangpinActivity.class, new Intent().putExtra("data", pawner));
        // Every text field is filled, so the two date checks come next: the start date, then the
        // redeem date.
        for (int id : new int[]{R.id.et_zongjine, R.id.et_zonghefei, R.id.et_yuefeilv, R.id.et_yuelilv, R.id.et_shifujine, R.id.beizhu}) {
            type(publish, id, "1");
        }
        click(publish, R.id.submit);
        assertEquals("请选择起始日期", toast());
        pickDate(publish, R.id.tv_qishiriqi, 2024, 0, 1);
        click(publish, R.id.submit);
        assertEquals("请选择赎当日期", toast());
        pickDate(publish, R.id.tv_shudangriqi, 2024, 1, 1);
        // The server's refusal arrives asynchronously. Clearing old toasts first means the poll
        // can only match a toast from this submit. The form then stays open.
        ShadowToast.reset();
        click(publish, R.id.submit);
        assertTrue(waitFor(() -> "请先添加当品".equals(toast())));
        assertFalse(publish.isFinishing());
    }

    /**
     * Opens the field's date dialog, sets the date (month counted from zero) and confirms. The
     * last dialog() call only idles the looper, so the picked date reaches the field before the
     * caller reads it.
     */
    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog();
    }
}
