/*
 * Gives the shop tests three things: a business-user login whose server cart has been emptied,
 * server-side setup done through the app repository, and lookups into the fake server's tables and
 * into Robolectric's shown dialogs and toasts. Setup calls block with blockingFirst, so the server
 * has answered before a test drives a screen. resetStores runs around every test and clears the
 * static CartProvider and GoodsProvider instances, so no test reads another's cached cart or
 * goods.
 */
package com.jaldavex.dpawn.activity.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.activity.my.shippingaddress.ShippingAddressRequestValue;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Helpers of the shop group's tests. They shop as the business user, whom nothing else gives a
 * cart, favourites, orders or addresses, so the normal user's seeded rows stay as other tests
 * expect them. The local stores are singletons, so each test starts them afresh.
 */
public abstract class ShopTestSupport extends AppTestSupport {

    /**
     * Running before and after means a test that fails midway still hands the next test empty
     * provider fields.
     */
    @Before
    @After
    public void resetStores() {
        CartProvider.cartProvider = null;
        GoodsProvider.goodsProvider = null;
    }

    /** Logs in with an empty cart on the server. */
    protected void loginWithEmptyCart() {
        // The login must come first, because the cart list and the delete both act for the current
        // user.
        login(BUSINESS_USER);
        List<ShoppingCartBean> rows = Injection.provideUserRepo().shoppingCartList().blockingFirst();
        // An empty cart skips the delete call. Otherwise every returned row's id, turned into a
        // string for the String[] request, is deleted in one call, which leaves the cart empty.
        if (!rows.isEmpty()) {
            ShopCartRequestValue rv = new ShopCartRequestValue();
            rv.setIds(rows.stream().map(r -> r.getId() + "").toArray(String[]::new));
            Injection.provideUserRepo().shoppingCartDelete(rv).blockingFirst();
        }
    }

    /**
     * Saves an address for the logged-in user and waits for the server. Only the consignee, the
     * area and the default flag vary; the phone number and the detail address are the same every
     * time.
     */
    protected static void addAddress(String consignee, String area, String isDefault) {
        ShippingAddressRequestValue rv = new ShippingAddressRequestValue();
        rv.setConsignee(consignee);
        rv.setMobile("13900000000");
        rv.setAreaAddress(area);
        rv.setDetailAddress("文三路2号");
        rv.setDefaultAddress(isDefault);
        Injection.provideUserRepo().userAddAddress(rv).blockingFirst();
    }

    /** The logged-in user's rows of a server table. */
    protected List<JSONObject> mine(String table) {
        // The user id comes from the server's map of the current auth token, so this must run
        // after login. Rows are matched on their userId string, and a row without userId never
        // matches.
        String uid = server.userIdOfToken(Aapplication.authorization);
        return server.table(table).stream().map(o -> (JSONObject) o)
                .filter(r -> uid.equals(r.getString("userId"))).collect(Collectors.toList());
    }

    /**
     * Only the id is set, which is enough where a test passes goods that are compared or sent by
     * id.
     */
    protected static GoodsCateGory goods(String id) {
        GoodsCateGory g = new GoodsCateGory();
        g.setId(id);
        return g;
    }

    /**
     * Wraps the value under the "data" extra key.
     */
    protected static Intent data(Serializable value) {
        return new Intent().putExtra("data", value);
    }

    /** The list row that shows the text. */
    protected static View row(Activity activity, String text) {
        // Climbs from the view that shows the text until the parent is the RecyclerView, so the
        // result is the whole item view and not the inner text view.
        View v = text(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view with this id in the latest showing dialog that has one. */
    protected static View inDialog(int id) {
        // Scans from newest to oldest and skips dismissed dialogs, so a view in a still-showing
        // dialog beneath the latest one is found. Returns null when no showing dialog has the id.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Confirms the latest alert dialog. */
    protected static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle lets the work started by the positive button run before the caller checks its
        // effects.
        settle();
    }
}
