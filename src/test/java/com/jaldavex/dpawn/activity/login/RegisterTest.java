/*
 * Covers the register and forgotten-password modes of LoginActivity's VerifyCodeRegistFragment
 * against ShopServer. Each flow waits for the form to fetch a fresh captcha, whose id is stored
 * under sessionId. It reads the captcha text and the last SMS code back from the server and types
 * them in. registerUser runs the same steps through the user repository for tests that need an
 * existing account. The register test also checks the form's validation toasts and the agreement
 * link.
 */
package com.jaldavex.dpawn.activity.login;

import com.jaldavex.dpawn.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.data.bean.results.DataResult;
import com.jaldavex.dpawn.server.ShopServer;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/**
 * Register with the image captcha and an SMS code, and reset a forgotten password, both on
 * LoginActivity's VerifyCodeRegistFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    static String newMobile() {
        // A random 137 number padded to eight digits: nextInt 4521 gives 13700004521, so repeated
        // runs rarely reuse an existing account.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * Registers a new user through the app's repository (captcha, SMS code, register), which also
     * logs it in; returns its mobile. The password is PASSWORD.
     */
    public static String registerUser(ShopServer server) {
        String mobile = newMobile();
        DataResult<String> captcha = Injection.provideUserRepo().getCaptcha().blockingFirst();
        // The captcha result's data is the id the server files it under, put into sessionId just
        // as the form stores its own captcha's id.
        SPUtils.getInstance().put("sessionId", captcha.getData());
        // blockingFirst waits for each request, so the SMS code is already on the server when
        // lastSmsCode reads it below.
        Injection.provideUserRepo().getSmsCode(mobile).blockingFirst();
        LoginRequestValue rv = new LoginRequestValue();
        rv.setAccount(mobile);
        rv.setPassword(PASSWORD);
        rv.setImgCode(server.captchaText(captcha.getData()));
        rv.setMsgVerifyCode(server.lastSmsCode(mobile));
        Injection.provideUserRepo().regist(rv).blockingFirst();
        return mobile;
    }

    public static String password(ShopServer server, String mobile) {
        // Returns the stored password for the mobile; findFirst().get() throws
        // NoSuchElementException if no user has that mobile.
        return server.table("users").stream().map(u -> (JSONObject) u)
                .filter(u -> mobile.equals(u.getString("mobile"))).findFirst().get().getString("password");
    }

    /** Waits for the form's new captcha, then fills phone and captcha and asks for the SMS code. */
    String captchaAndSms(LoginActivity activity, String mobile, String oldSession) throws Exception {
        // A new captcha shows up as sessionId changing from oldSession, which keeps an older
        // captcha's id from being used.
        assertTrue(waitFor(() -> !SPUtils.getInstance().getString("sessionId").equals(oldSession)));
        String session = SPUtils.getInstance().getString("sessionId");
        // The stored id must be the one the server issued last, or the captcha text read next
        // would belong to another captcha.
        assertEquals(server.lastCaptchaSessionId(), session);
        LoginTest.type(activity, R.id.username, mobile);
        LoginTest.type(activity, R.id.verify_img, server.captchaText(session));
        LoginTest.tap(activity, R.id.verifycode_btn);
        assertTrue(waitFor(() -> server.lastSmsCode(mobile) != null));
        return server.lastSmsCode(mobile);
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        MainActivity main = open(MainActivity.class);
        LoginActivity activity = LoginTest.fromMyTab(main);
        LoginTest.tap(activity, R.id.regist_btn);
        String mobile = newMobile();
        // An empty oldSession makes the wait pass as soon as the first captcha id is stored.
        LoginTest.type(activity, R.id.verifycode, captchaAndSms(activity, mobile, ""));
        LoginTest.type(activity, R.id.invitation, "pass99");
        LoginTest.tap(activity, R.id.submit);
        assertTrue(waitFor(activity::isFinishing));
        assertEquals(mobile, Aapplication.userModel.getMobile());
        assertEquals("pass99", password(server, mobile));
        back(main);
        assertEquals(4, ((NavigateTabBar) main.findViewById(R.id.mainTabBar)).mViewHolderList.size());
    }

    @Test
    public void registerFormRejectsBadInput() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        LoginTest.tap(activity, R.id.regist_btn);
        assertTrue(waitFor(() -> !SPUtils.getInstance().getString("sessionId").isEmpty()));
        String first = SPUtils.getInstance().getString("sessionId");
        LoginTest.tap(activity, R.id.verify_img_btn);
        assertTrue("a tap fetches a new captcha", waitFor(() -> !SPUtils.getInstance().getString("sessionId").equals(first)));
        TextView smsButton = LoginTest.form(activity).findViewById(R.id.verifycode_btn);
        // The SMS button stays disabled until the captcha field has text; ZZZZ is a wrong answer
        // whose only effect is to enable it.
        assertFalse(smsButton.isEnabled());
        LoginTest.type(activity, R.id.verify_img, "ZZZZ");
        assertTrue(smsButton.isEnabled());
        String[][] cases = {
                // phone, SMS code, password, expected toast
                {"12345678901", "123456", "abc123", "手机号格式不正确"},
                {"13912345678", "12345", "abc123", "验证码格式不正确"},
                {"13912345678", "123456", "123456", "密码格式为6-16位字母+数字"},
                {"13912345678", "123456", "abc123", "图片验证码错误"},
        };
        // Each case breaks one field, so its toast is the one expected; for example, the password
        // 123456 has no letter. The last case is otherwise valid and fails only on the captcha
        // ZZZZ.
        for (String[] c : cases) {
            LoginTest.type(activity, R.id.username, c[0]);
            LoginTest.type(activity, R.id.verifycode, c[1]);
            LoginTest.type(activity, R.id.invitation, c[2]);
            LoginTest.tap(activity, R.id.submit);
            assertTrue(c[3], waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast())));
        }
        assertFalse(activity.isFinishing());
        LoginTest.tap(activity, R.id.line_xieyi);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://www.app.example/static/registration.html", agreement.getStringExtra("data"));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String mobile = registerUser(server);
        // The registration left a captcha id in sessionId, so the form's new captcha is told apart
        // from it.
        String oldSession = SPUtils.getInstance().getString("sessionId");
        LoginActivity activity = open(LoginActivity.class);
        LoginTest.tap(activity, R.id.wjmm_btn);
        assertEquals("忘记密码", ((TextView) LoginTest.form(activity).findViewById(R.id.title)).getText().toString());
        LoginTest.type(activity, R.id.verifycode, captchaAndSms(activity, mobile, oldSession));
        LoginTest.type(activity, R.id.invitation, "new456");
        LoginTest.tap(activity, R.id.submit);
        // A successful reset switches LoginActivity back to the login fragment instead of
        // finishing it.
        assertTrue(waitFor(() -> LoginActivity.LOGIN_TYPE.equals(activity.mCurrentTag)));
        assertEquals("new456", password(server, mobile));
    }
}
