/*
 * Logs in as USER and opens the message centre. Its two messages must load both on opening and
 * after a pull to refresh, the unread one using view type 1. Tapping the 全部已读 action must then
 * mark every message Y, both in the adapter and in the server's messages table for user 1.
 */
package com.jaldavex.dpawn.activity.home.message;

import static org.junit.Assert.*;

import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre lists the user's messages (unread ones in their own layout) and its
 * menu item marks them all read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends AppTestSupport {

    @Test
    public void listsMessagesAndMarksThemRead() throws Exception {
        login(USER);
        MessageActivity screen = open(MessageActivity.class);
        assertTrue(waitFor(() -> screen.adapter.getItemCount() == 2));   // loaded on opening
        pull(screen.smartRefreshLayout, true);
        // After the refresh the adapter must still hold two items, so the refresh replaces the
        // list rather than appending to it, and both rows must be laid out.
        assertTrue(waitFor(() -> screen.adapter.getItemCount() == 2 && screen.recyclerView.getChildCount() == 2));
        settle();
        settle();
        assertEquals(View.GONE, screen.empty.getVisibility());
        assertEquals(1, screen.adapter.getItemViewType(1));   // 851, unread, listed after the newer 852
        assertEquals(0, screen.adapter.getItemViewType(0));
        assertNotNull(text(screen, "类型：温馨提醒"));

        tap(find(screen, v -> v instanceof ActionMenuItemView && "全部已读".equals(((TextView) v).getText().toString())));
        // Item 1 was the unread message, so its status turning Y shows that the mark-all call has
        // come back.
        assertTrue(waitFor(() -> "Y".equals(screen.adapter.getDatas().get(1).getStatus())));
        for (Message m : screen.adapter.getDatas()) assertEquals("Y", m.getStatus());
        for (Object m : server.table("messages")) {
            if ("1".equals(((JSONObject) m).getString("userId"))) assertEquals("Y", ((JSONObject) m).getString("status"));
        }
    }
}
