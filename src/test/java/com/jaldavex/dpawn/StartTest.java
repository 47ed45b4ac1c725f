/*
 * Runs the whole launch through AppHost.start, then checks that the stored isShowGuide flag, which
 * reads as true when absent, has been cleared, so the guide shows only on a first run.
 */
package com.jaldavex.dpawn;

import static org.junit.Assert.assertFalse;

import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's countdown, the guide on a first run, then the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void startPassesTheGuideOnceAndReachesHome() throws Exception {
        AppHost.start();   // fails unless the main screen comes last
        assertFalse(SPUtils.getInstance().getBoolean("isShowGuide", true));
    }
}
