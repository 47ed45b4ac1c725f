/*
 * Creates pawn data on the fake server through the app's repository and adds small helpers for the
 * screens. newPawner returns the saved Pawner; addGoods and goodsOf link goods to it by its id,
 * and both setup calls block until the server replies. dialog and toast idle the main looper
 * first, so posted work such as showing a dialog or a toast has run before Robolectric's latest
 * record is read.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleRequestValue;
import com.jaldavex.dpawn.data.bean.Pawner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Helpers of the pawn-shop tests: a business user's pawner and pawn goods made through the app's
 * repository, typing into a screen and reading what it shows.
 */
public abstract class PawnTestBase extends AppTestSupport {

    /**
     * The contact details are the same for every pawner and only the names vary. Every pawner gets
     * the same tUserId.
     */
    protected Pawner newPawner(String name) {
        WoyaodangRequestValue rv = new WoyaodangRequestValue();
        rv.setPawnerName(name);
        rv.setLinkmanName(name);
        rv.setMobile("13900000009");
        rv.setArea("上海市-上海市-黄浦区");
        rv.setAddress("九江路9号");
        rv.setIdType("0");
        rv.setIdNumber("310101199001010099");
        rv.settUserId("2");
        return Injection.provideUserRepo().yypawnerinfoSave(rv).blockingFirst();
    }

    /**
     * Stock is always 1 and no images are sent. The pawner id ties the good to its pawner.
     */
    protected void addGoods(Pawner pawner, String name, String pawnPrice) {
        EditDangpinSimpleRequestValue rv = new EditDangpinSimpleRequestValue();
        rv.setPawnerId(pawner.getId());
        rv.setName(name);
        rv.setPawnPrice(pawnPrice);
        rv.setStock("1");
        rv.setImages(new String[0]);
        Injection.provideUserRepo().goodssave(rv).blockingFirst();
    }

    /** The server's goods of this pawner. */
    protected List<JSONObject> goodsOf(Pawner pawner) {
        // Matches rows on their pawnerId string and keeps the server table's order.
        return server.table("goods").stream().map(o -> (JSONObject) o)
                .filter(g -> pawner.getId().equals(g.getString("pawnerId"))).collect(Collectors.toList());
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Empties the application's queue of started activities. After this, the next
     * getNextStartedActivity returns only what the following action starts.
     */
    protected static void clearStarted(Activity activity) {
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
