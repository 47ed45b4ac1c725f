/*
 * Checks the share entry on the fourth main tab from tap to sent message. It opens MainActivity as
 * a logged-in user and clicks the share row. It then answers the permission request by hand, picks
 * the third share target and inspects the intent and toast that follow.
 */
package com.jaldavex.dpawn.activity.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * "我要分享" on the My tab asks for storage access, then offers the share targets and
 * sends the app's page to the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyShareTest extends AppTestSupport {

    @Test
    public void shareAfterGrantingStorage() throws Exception {
        login(USER);
        MainActivity main = open(MainActivity.class);
        settle();
        NavigateTabBar bar = main.findViewById(R.id.mainTabBar);
        // Index 3 is the fourth tab. Each click is followed by settle() so the tab's fragment and
        // its list exist before the text lookup.
        bar.mViewHolderList.get(3).tab_linear.performClick();
        settle();
        View item = text(main, "我要分享");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();

        // the system asks for storage access; the user allows it
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        AlertDialog targets = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists four targets. Position 2 (id 2) is the third target, and choosing it
        // must start an ACTION_SEND intent whose text carries the article link.
        assertEquals(4, targets.getListView().getCount());
        targets.getListView().performItemClick(null, 2, 2);
        Intent sent = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://mp.weixin.qq.com/s/"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
