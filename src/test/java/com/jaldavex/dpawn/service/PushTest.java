/*
 * Drives PushIntentService under Robolectric with the intents and callbacks of the GeTui SDK. The
 * first test logs in and opens the main screen. It then delivers a JSON payload with a title, a
 * content and a URL on the test server. It expects the user to be reloaded, a notification with
 * that title and text to be posted, and a tap on it to open CommonWebViewActivity on that URL. The
 * second test calls the click callback directly and expects MainActivity to be started on the home
 * tab.
 */
package com.jaldavex.dpawn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTNotificationMessage;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.data.bean.UserModel;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * A pushed message reloads the user and shows a notification; a tapped notification opens a
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {
    /**
     * Robolectric's application; its shadow records notifications and the activities started from
     * it.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void transmittedMessageReloadsUserAndShowsNotification() throws Exception {
        login(USER);
        MainActivity home = open(MainActivity.class);
        settle();
        // Kept to detect the reload by identity: the push must put a new object in
        // Aapplication.userModel, even if its fields are unchanged.
        UserModel before = Aapplication.userModel;
        String url = server.baseUrl() + "files/notice.html";
        // The service receives the payload as bytes under EXTRA_PAYLOAD, so the JSON is encoded as
        // UTF-8 to keep the Chinese title and text intact.
        byte[] payload = ("{\"title\":\"上新\",\"content\":\"新品到店\",\"url\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8);
        // startCommand(0, 1) delivers the intent as a start request with flags 0 and start id 1.
        Robolectric.buildService(PushIntentService.class, new Intent(app, PushIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload)).create().startCommand(0, 1);
        // The reload ends asynchronously, so the test waits for the reference to change instead of
        // checking at once.
        assertTrue(waitFor(() -> Aapplication.userModel != before));
        // get(0) assumes this is the only notification posted so far in the test.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("上新", shadowOf(notification).getContentTitle().toString());
        assertEquals("新品到店", shadowOf(notification).getContentText().toString());
        // Sending the notification's PendingIntent stands for the user's tap on it.
        notification.contentIntent.send();
        settle();
        CommonWebViewActivity web = (CommonWebViewActivity) next(home);
        // The web view must have loaded exactly the URL taken from the payload.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(com.jaldavex.dpawn.R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void tappedNotificationOpensHome() throws Exception {
        // No login or open screen is needed: the click callback alone must start MainActivity.
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // An empty message is enough, so this route does not depend on any field of the message.
        service.onNotificationMessageClicked(service, new GTNotificationMessage());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "data" extra carries the tag of the tab that MainActivity should show.
        assertEquals(MainActivity.TAG_PAGE_HOME, main.getStringExtra("data"));
    }
}
