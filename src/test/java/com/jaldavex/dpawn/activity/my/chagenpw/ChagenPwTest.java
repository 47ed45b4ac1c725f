/*
 * Drives ChagenPwActivity against the test server. It registers a fresh user and loads their
 * profile through the repository, then types old, new and repeated passwords and submits. The
 * server's stored password is read afterwards to confirm it changed only on valid input.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.login.RegisterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Change the password while logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChagenPwTest extends AppTestSupport {

    /**
     * Fills old, new and repeated password and submits in one step, so each case in the tests is a
     * single call.
     */
    static void fill(ChagenPwActivity activity, String old, String password, String again) {
        ((EditText) activity.findViewById(R.id.password_old)).setText(old);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.password_submit)).setText(again);
        click(activity, R.id.submit);
    }

    @Test
    public void changesThePassword() throws Exception {
        String mobile = RegisterTest.registerUser(server);
        // Blocks until the user-center query returns, so the profile is loaded before the screen
        // opens.
        Injection.provideUserRepo().queryUserCenter().blockingFirst();
        ChagenPwActivity activity = open(ChagenPwActivity.class);
        fill(activity, PASSWORD, "pw2024", "pw2024");
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("pw2024", RegisterTest.password(server, mobile));
    }

    @Test
    public void rejectsBadInput() throws Exception {
        String mobile = RegisterTest.registerUser(server);
        Injection.provideUserRepo().queryUserCenter().blockingFirst();
        ChagenPwActivity activity = open(ChagenPwActivity.class);
        // Each row holds old password, new password, repeat and the expected toast. They run in
        // order on the same screen, which stays open after each rejection: "pw1" is too short,
        // "pw2025" does not match, "20242024" has no letters, and "wrong1" is not the current
        // password.
        String[][] cases = {
                {PASSWORD, "pw1", "pw1", "密码不能少于6位"},
                {PASSWORD, "pw2024", "pw2025", "新密码不一致"},
                {PASSWORD, "20242024", "20242024", "密码格式为6-16位字母+数字"},
                {"wrong1", "pw2024", "pw2024", "原密码错误"},
        };
        for (String[] c : cases) {
            fill(activity, c[0], c[1], c[2]);
            // Waits for the expected toast itself rather than any toast, because the previous
            // case's toast is still the latest one.
            assertTrue(c[3], waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast())));
        }
        assertFalse(activity.isFinishing());
        // None of the rejected cases reached the server: the stored password is still PASSWORD.
        assertEquals(PASSWORD, RegisterTest.password(server, mobile));
    }
}
