/*
 * Checks the franchise flow against the fake server. The conditions screen opens
 * JiamengShenheActivity, and each submit of that form adds a row to the shopApplications table,
 * which lastApplication reads as the table's last row. The tests reach the form's fields directly,
 * and fill sets the name, phone and investment fields the form requires. Opened plainly, the form
 * sends type 1. Opened with data false, it becomes the recommend form and sends type 2.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.activity.home.address.AddressActivityTest;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The franchise conditions lead to the join form, which sends the application
 * with type, region and user; the recommend mode relabels the form and sends type 2.
 */
@RunWith(RobolectricTestRunner.class)
public class JiamengTest extends AppTestSupport {

    /**
     * Takes the table's last row, which is the newest application; it must be read only after the
     * submit has finished.
     */
    JSONObject lastApplication() {
        JSONArray rows = server.table("shopApplications");
        return rows.getJSONObject(rows.size() - 1);
    }

    static void fill(JiamengShenheActivity form, String name) {
        form.etName.setText(name);
        form.etDianhua.setText("13900000009");
        form.etTouzijine.setText("500000");
    }

    @Test
    public void conditionsThenJoinApplication() throws Exception {
        login(USER);
        WoyaojiamengActivity conditions = open(WoyaojiamengActivity.class);
        settle();
        // The four conditions 条件1 to 条件4 must all be on screen before submitting.
        for (int i = 1; i <= 4; i++) {
            String name = "条件" + i;
            assertNotNull(text(conditions, name));
        }
        tap(conditions.submit);
        assertTrue(conditions.isFinishing());
        JiamengShenheActivity form = (JiamengShenheActivity) next(conditions);
        assertEquals("我要加盟", form.titleContentTv.getText().toString());

        fill(form, "加盟人");
        tap(form.tvYingyeleixing);
        // The business-type choice is a dialog that holds a ListView. Row 2 shows 个人 and is sent
        // as businessType "3".
        ListView types = (ListView) AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        types.performItemClick(null, 2, 2);
        assertEquals("个人", form.tvYingyeleixing.getText().toString());
        tap(form.tvSuozaidiqu);
        Activity picker = next(form);
        AddressActivityTest.pick(picker, "上海市", "上海市", "黄浦区");
        // The picker's result is delivered by hand. The intent passed here only names the picker's
        // class.
        shadowOf(form).receiveResult(new Intent(form, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The region is shown dash-joined and sent split into province and area fields.
        assertEquals("上海市-上海市-黄浦区", form.tvSuozaidiqu.getText().toString());
        form.etXiangxidizhi.setText("南京东路8号");
        tap(form.submit);
        assertTrue(waitFor(form::isFinishing));
        JSONObject row = lastApplication();
        assertEquals("加盟人", row.getString("contactsName"));
        assertEquals("1", row.getString("type"));
        assertEquals("3", row.getString("businessType"));
        assertEquals("上海市", row.getString("province"));
        assertEquals("黄浦区", row.getString("area"));
        assertEquals("1", row.getString("tUserId"));
    }

    @Test
    public void recommendModeRelabelsAndSendsType2() throws Exception {
        login(BUSINESS_USER);
        JiamengShenheActivity form = open(JiamengShenheActivity.class, new Intent().putExtra("data", false));
        assertEquals("我要推荐", form.titleContentTv.getText().toString());
        assertEquals("被推荐人姓名", form.tvName.getText().toString());
        // The recommend form hides the agreement line.
        assertEquals(View.GONE, form.line_xieyi.getVisibility());
        tap(form.submit);
        assertEquals("姓名", ShadowToast.getTextOfLatestToast());   // name, phone and investment are required
        // The refused submit leaves the form open.
        assertFalse(form.isFinishing());
        fill(form, "被推荐人");
        tap(form.submit);
        assertTrue(waitFor(form::isFinishing));
        assertEquals("2", lastApplication().getString("type"));
        // With no business type picked, businessType is sent as "0".
        assertEquals("0", lastApplication().getString("businessType"));
    }
}
