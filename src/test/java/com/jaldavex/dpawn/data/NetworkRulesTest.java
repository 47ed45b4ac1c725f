/*
 * Checks, under Robolectric and against the test server, that repository calls either emit the
 * unwrapped payload or fail with the server's own message. It also checks the session rules. Login
 * stores one token both in SPUtils under SESSION_ID and in Aapplication.authorization, and the
 * server maps that token to user "1". The token is sent on later calls, and the user it fetches is
 * kept in memory and as JSON under LOGIN. A 401 answer must clear both stored keys and the
 * in-memory user.
 */
package com.jaldavex.dpawn.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.data.bean.UserModel;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The rules every call rests on: ApiUtil's unwrapping, and the session that LoginInterceptor keeps
 * and HeaderRequestInterceptor sends.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTestSupport {

    /**
     * Subscribes and waits up to 5 seconds for the call to end, then checks that it ended in an
     * error with exactly msg as its message. A call that hangs fails the first assertion; one that
     * completes without error fails the second.
     */
    static void assertFails(Observable<?> call, String msg) {
        TestObserver<?> t = call.test();
        assertTrue(t.awaitTerminalEvent(5, TimeUnit.SECONDS));
        t.assertErrorMessage(msg);
    }

    @Test
    public void answersAreUnwrappedOrFailWithTheServersMessage() {
        // No login is needed here: an unknown goods id must fail with the server's own text as the
        // error message, not with an HTTP status.
        assertFails(Injection.provideGoodsRepo().goodsInfo("no-such-goods"), "商品不存在");
        login(USER);
        UserModel user = Injection.provideUserRepo().queryUserCenter().blockingFirst();
        assertEquals(USER, user.getMobile());
        // The call must emit an empty string rather than fail.
        assertEquals("", Injection.provideUserRepo().queryNewVersion().blockingFirst());
    }

    @Test
    public void sessionIsKeptSentAndDroppedOn401() {
        login(USER);
        String token = SPUtils.getInstance().getString("SESSION_ID");
        assertEquals(token, Aapplication.authorization);
        // The server must map this exact token to user "1", so the token the app stored is the one
        // the server issued.
        assertEquals("1", server.userIdOfToken(token));
        // queryUserCenter needs the token in the header; its answer is kept as the user
        assertEquals(USER, Aapplication.userModel.getMobile());
        assertEquals(USER, JSON.parseObject(SPUtils.getInstance().getString("LOGIN"), UserModel.class).getMobile());

        // Only the stored copy is replaced, so Aapplication.authorization still holds the valid
        // token. The expected 401 therefore relies on the header being read from SPUtils on each
        // request.
        SPUtils.getInstance().put("SESSION_ID", "expired");
        assertFails(Injection.provideUserRepo().shoppingCartList(), "HTTP 401 Unauthorized");
        // A cleared key reads back as "", since SPUtils.getString defaults to that.
        assertEquals("", SPUtils.getInstance().getString("SESSION_ID"));
        assertEquals("", SPUtils.getInstance().getString("LOGIN"));
        assertNull(Aapplication.userModel);
    }
}
