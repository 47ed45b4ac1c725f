package com.jaldavex.dpawn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 and 2: the launcher's countdown, the guide on a first run, then the home tab with what
 * the server gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void startReachesHomeWithServerContent() throws Exception {
        MainActivity main = AppHost.start();
        assertFalse(SPUtils.getInstance().getBoolean("isShowGuide", true));
        assertNotNull("notice", find(main, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("春节期间")));
        assertNotNull("hot goods", find(main, v -> v instanceof TextView && "路易威登 Neverfull 手提包".equals(((TextView) v).getText().toString())));
        assertNotNull("categories", find(main, v -> v instanceof TextView && "名表".equals(((TextView) v).getText().toString())));
    }
}
