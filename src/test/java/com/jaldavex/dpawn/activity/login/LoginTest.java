package com.jaldavex.dpawn.activity.login;

import com.jaldavex.dpawn.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: log in with mobile and password on LoginActivity's login fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /** The root view of the fragment LoginActivity shows now, once it is there. */
    static View form(LoginActivity activity) throws InterruptedException {
        assertTrue(waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(activity.mCurrentTag);
            return f != null && f.getView() != null;
        }));
        return activity.getSupportFragmentManager().findFragmentByTag(activity.mCurrentTag).getView();
    }

    static void type(LoginActivity activity, int id, String text) throws InterruptedException {
        ((EditText) form(activity).findViewById(id)).setText(text);
    }

    static void tap(LoginActivity activity, int id) throws InterruptedException {
        form(activity).findViewById(id).performClick();
    }

    @Test
    public void loginLoadsUserAndCloses() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.username, USER);
        type(activity, R.id.verifycode, PASSWORD);
        tap(activity, R.id.submit);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(USER, Aapplication.userModel.getMobile());
        assertEquals(Aapplication.userModel.getId(), server.userIdOfToken(SPUtils.getInstance().getString("SESSION_ID")));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.username, USER);
        type(activity, R.id.verifycode, "abc124");
        tap(activity, R.id.submit);
        assertTrue(waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertNull(Aapplication.userModel);
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));
    }
}
