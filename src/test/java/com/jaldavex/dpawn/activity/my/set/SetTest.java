/*
 * Drives the settings screen through three flows: logging out, clearing the cache and checking for
 * an update. Each test logs in, opens SetActivity and clicks one row. It then waits for the
 * asynchronous result before checking app state, shared preferences, the test server or the
 * shadowed application. The update test changes the server's download URL and resets it in a
 * finally block, so later tests again see no update offered.
 */
package com.jaldavex.dpawn.activity.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings: log out, clear the cache and check for an update.
 */
@RunWith(RobolectricTestRunner.class)
public class SetTest extends AppTestSupport {

    @Test
    public void logoutEndsTheSession() throws Exception {
        login(USER);
        // The token is read before logout so the server can afterwards be asked whether it still
        // maps to a user.
        String token = SPUtils.getInstance().getString("SESSION_ID");
        SetActivity activity = open(SetActivity.class);
        click(activity, R.id.submit);
        // Logout completes asynchronously; asserting waitFor's result makes a wait that never
        // succeeds fail the test.
        assertTrue(waitFor(activity::isFinishing));
        assertNull(Aapplication.userModel);
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));
        // A null user id for the old token shows the session was ended on the server, not just
        // cleared locally.
        assertNull(server.userIdOfToken(token));
        // Logout must start MainActivity with "首页" in its "data" extra.
        Intent main = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("首页", main.getStringExtra("data"));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        login(USER);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 2048 zero bytes make a cache the screen formats as "2.00KB", since 2048 / 1024 = 2 shown
        // with two decimals.
        Files.write(cached.toPath(), new byte[2048]);
        SetActivity activity = open(SetActivity.class);
        TextView size = activity.findViewById(R.id.huancun);
        assertEquals("2.00KB", size.getText().toString());
        click(activity, R.id.line_huancun);
        // The label is polled until it reads "0.00B" before the file itself is checked.
        assertTrue(waitFor(() -> "0.00B".equals(size.getText().toString())));
        assertFalse(cached.exists());
    }

    @Test
    public void updateIsOfferedAndDownloaded() throws Exception {
        login(USER);
        SetActivity activity = open(SetActivity.class);
        click(activity, R.id.line_banbenhao);
        // settle lets the version request finish; while the server offers no URL, no dialog may
        // appear.
        settle();
        assertNull("no update while the server offers none", ShadowDialog.getLatestDialog());
        String url = server.baseUrl() + "files/dpawn-1.1.apk";
        // A non-empty download URL makes the server offer an update; the finally block resets it
        // to "" so the offer does not carry into other tests.
        server.setDownloadUrl(url);
        try {
            click(activity, R.id.line_banbenhao);
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Pressing the dialog's commit button must queue exactly one DownloadManager request,
            // for the offered URL.
            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(manager).getRequestCount());
            DownloadManager.Request request = shadowOf(manager).getRequest(0);
            assertEquals(url, shadowOf(request).getUri().toString());
            // the main screen checks by itself when it starts
            open(MainActivity.class);
            // The second dialog must be a different one from the first, proving MainActivity ran
            // its own check.
            assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            server.setDownloadUrl("");
        }
    }
}
