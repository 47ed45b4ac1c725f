package com.jaldavex.dpawn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTNotificationMessage;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.broadcast.NotificationReceiver;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Job 5: a pushed message reaches the app as a broadcast; a tapped notification opens a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void transmittedMessageIsBroadcast() {
        byte[] payload = "{\"title\":\"上新\",\"content\":\"新品到店\",\"url\":\"https://www.app.example/n/1\"}".getBytes(StandardCharsets.UTF_8);
        Robolectric.buildService(PushIntentService.class, new Intent(app, PushIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload)).create().startCommand(0, 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals(MainActivity.MAIN_HOME_REFRESH, refresh.getAction());
        assertTrue(refresh.getBooleanExtra("shouldBroad", false));
        assertEquals("新品到店", ((TransmitMessageModel) refresh.getSerializableExtra("model")).content);
    }

    @Test
    public void tappedNotificationsOpenTheirScreens() throws Exception {
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onNotificationMessageClicked(service, new GTNotificationMessage());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.TAG_PAGE_HOME, main.getStringExtra("data"));

        String url = server.baseUrl() + "files/notice.html";
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("url", url));
        settle();
        CommonWebViewActivity web = (CommonWebViewActivity) next(null);
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(com.jaldavex.dpawn.R.id.web_view)).getLastLoadedUrl());
    }
}
