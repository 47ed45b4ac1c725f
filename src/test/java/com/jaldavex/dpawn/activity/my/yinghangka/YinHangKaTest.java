/*
 * Tests adding, listing and swipe-deleting a bank card, plus picking the bank from a dialog and a
 * card number the server refuses. cards() reads the server's bankCards table and keeps only rows
 * whose userId is "1". fill() sets the holder's name, ID number and phone so only the card number
 * and bank vary between cases. Both tests wait for ARRAY_BANKALL on the add screen before typing a
 * number, since the bank list arrives asynchronously.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Add a bank card (bank named from the card number), see it masked in the list,
 * then swipe-delete it; the bank picker, the branch section and a card the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class YinHangKaTest extends AppTestSupport {

    JSONArray cards() {
        JSONArray cards = server.table("bankCards");
        cards.removeIf(c -> !"1".equals(((JSONObject) c).getString("userId")));
        return cards;
    }

    static void fill(AddYinHangKaActivity add) {
        add.chikarenxingming.setText("张三");
        add.shenfenzheng.setText("310101199001010011");
        add.phonenumber.setText("13800000001");
    }

    @Test
    public void addListAndDeleteACard() throws Exception {
        login(USER);
        YinHangKaActivity list = open(YinHangKaActivity.class);
        settle();
        clickText(list, "添加银行卡");
        AddYinHangKaActivity add = (AddYinHangKaActivity) next(list);
        // The bank name is looked up only after the bank list arrives, so the card number is typed
        // after this wait.
        assertTrue(waitFor(() -> add.ARRAY_BANKALL != null));
        add.yinhangkahao.setText("6222021234567890123");
        // Setting the number fills in the bank name at once, and the saved card carries the
        // matching code "ICBC".
        assertEquals("中国工商银行", add.kaihuhang.getText().toString());
        fill(add);
        tap(add.submit);
        assertTrue(waitFor(add::isFinishing));
        assertEquals(1, cards().size());
        assertEquals("ICBC", cards().getJSONObject(0).getString("bankCode"));

        YinHangKaActivity again = open(YinHangKaActivity.class);
        // The list masks every digit but the last four: 15 stars plus "0123" for the 19-digit
        // number.
        assertTrue(waitFor(() -> text(again, "***************0123") != null));
        assertNotNull(text(again, "中国工商银行"));
        // Swiping the only card and confirming the dialog's positive button deletes it on the
        // server.
        swipe(again.recyclerView, 0, "删除");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After deletion the adapter still counts one item, the "添加银行卡" footer.
        assertTrue(waitFor(() -> cards().isEmpty() && again.adapter.getItemCount() == 1));
        settle();
        // The footer row must not get a swipe menu.
        assertNull("the 添加银行卡 footer has no delete menu", text(again.recyclerView, "删除"));
    }

    @Test
    public void bankPickerBranchSectionAndRejectedCard() throws Exception {
        login(USER);
        AddYinHangKaActivity add = open(AddYinHangKaActivity.class);
        assertTrue(waitFor(() -> add.ARRAY_BANKALL != null));
        tap(add.kaihuhang);
        ListView banks = (ListView) AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        // Item 3 in the picker is "上海农商银行", which also shows the branch section zhihangxinxi.
        banks.performItemClick(null, 3, 3);
        assertEquals("上海农商银行", add.kaihuhang.getText().toString());
        assertEquals(View.VISIBLE, add.zhihangxinxi.getVisibility());
        // a card number of unknown prefix keeps the picked bank; the server refuses its format
        add.yinhangkahao.setText("99998888");
        // The tag holds the bank code; a number with an unknown prefix leaves the picked "SRCB" in
        // place.
        assertEquals("SRCB", add.kaihuhang.getTag());
        fill(add);
        tap(add.submit);
        // The refusal arrives as a toast and the add screen stays open.
        assertTrue(waitFor(() -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
    }
}
