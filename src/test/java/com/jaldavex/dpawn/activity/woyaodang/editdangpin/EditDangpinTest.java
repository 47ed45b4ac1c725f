/*
 * Adds a pawn item through EditDangpinActivity, then opens it again and edits it. The brand,
 * category and parameter panels open from the form, and their picks are written back into its
 * fields. The parameter panel refuses to open until a category is chosen. Photos come from an
 * ACTION_GET_CONTENT pick, answered with a small PNG in the cache directory. The saved goods row
 * is checked on the server, then fetched back through the repository's goods search and passed to
 * a second form under "data". That form must show the same picks and keep the image when only text
 * fields change.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.woyaodang.PawnTestBase;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.Pawner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Adds a pawn item with a photo and the brand, category and attribute panels (their
 * broadcasts fill the form), then edits it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDangpinTest extends PawnTestBase {

    @Test
    public void addsItemWithPhotoAndPanelsThenEditsIt() throws Exception {
        login(BUSINESS_USER);
        Pawner pawner = newPawner("吴十");
        EditDangpinActivity edit = open(EditDangpinActivity.class, new Intent().putExtra("pawnerId", pawner.getId()));
        type(edit, R.id.et_name, "欧米茄 超霸");
        type(edit, R.id.et_shuliang, "2");
        type(edit, R.id.et_guige, "42mm");
        type(edit, R.id.et_dangpingujia, "8000");
        type(edit, R.id.et_zhedanglv, "0.8");
        type(edit, R.id.et_diandangjine, "6400");
        type(edit, R.id.beizhu, "九成新 带盒");

        // Parameters depend on the category, so before one is picked the form only shows a toast.
        click(edit, R.id.tv_dangpincanshu);
        assertEquals("请先选择当品分类", toast());
        click(edit, R.id.tv_pinpai);
        assertTrue(waitFor(() -> text(edit, "欧米茄") != null));
        tap(text(edit, "欧米茄"));
        assertTrue(waitFor(() -> "欧米茄".equals(textOf(edit, R.id.tv_pinpai))));
        click(edit, R.id.tv_fenlei);
        assertTrue(waitFor(() -> text(edit, "名表") != null));
        // The category is chosen in two levels. The second-level pick fills the field and is saved
        // as categoryId 21.
        tap(text(edit, "名表"));
        assertTrue(waitFor(() -> text(edit, "机械表") != null));
        tap(text(edit, "机械表"));
        assertTrue(waitFor(() -> "机械表".equals(textOf(edit, R.id.tv_fenlei))));
        click(edit, R.id.tv_dangpincanshu);
        assertTrue(waitFor(() -> text(edit, "40mm") != null));
        tap(text(edit, "40mm"));
        assertTrue(text(edit, "九成新").getGlobalVisibleRect(new Rect()));   // the second group, below the first
        tap(text(edit, "九成新"));
        // The panel's own submit writes both picks into the field, joined by a comma.
        edit.shaixuanFragment.getView().findViewById(R.id.submit).performClick();
        assertTrue(waitFor(() -> "40mm,九成新".equals(textOf(edit, R.id.tv_dangpincanshu))));

        // Permissions are granted up front, so each tap on the grid below is expected to start the
        // picker intent directly.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = edit.findViewById(R.id.gridview_view);
        // a second pick replaces the first
        for (String name : new String[]{"box.png", "watch.png"}) {
            // Each pass taps the grid's first cell, answers the pick with a freshly written 8x8
            // PNG, and waits until the last image path ends with that file's name.
            tap(grid.getChildAt(0));
            ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            File photo = new File(edit.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertTrue(waitFor(() -> !edit.images.isEmpty() && edit.images.get(edit.images.size() - 1).endsWith(name)));
        }
        // After two picks the form holds a single image.
        assertEquals(1, edit.images.size());

        click(edit, R.id.submit);
        assertTrue(waitFor(edit::isFinishing));
        JSONObject saved = goodsOf(pawner).get(0);
        assertEquals("欧米茄 超霸", saved.getString("name"));
        // The brand is saved as brandId 5, and the two parameter picks as option ids in the order
        // they were picked.
        assertEquals("5", saved.getString("brandId"));
        assertEquals("21", saved.getString("categoryId"));
        assertEquals(Arrays.asList("107", "109"), saved.getJSONArray("options").toJavaList(String.class));
        // stock comes from the quantity field (2), and pawnPrice from the pawn-amount field (6400)
        // rather than the estimated value.
        assertEquals(2, saved.getIntValue("stock"));
        assertEquals("6400", saved.getString("pawnPrice"));
        assertTrue(saved.getString("image").endsWith("watch.png"));

        WoyaodangRequestValue rv = new WoyaodangRequestValue();
        rv.setPawnerId(pawner.getId());
        rv.setPage("1");
        rv.setLimit("10");
        // Reads the first result of page 1, with 10 rows a page, of this pawner's goods search, so
        // the item is built from the server's fields.
        DangPin item = Injection.provideUserRepo().goodsSearchGoodslist(rv).blockingFirst().getList().get(0);
        EditDangpinActivity again = open(EditDangpinActivity.class,
                new Intent().putExtra("pawnerId", pawner.getId()).putExtra("data", item));
        assertTrue(waitFor(() -> "欧米茄 超霸".equals(textOf(again, R.id.et_name))));
        assertEquals("欧米茄", textOf(again, R.id.tv_pinpai));
        // On reopening, the category field shows the first level, 名表, yet after saving, categoryId
        // is still 21.
        assertEquals("名表", textOf(again, R.id.tv_fenlei));
        assertEquals("40mm,九成新", textOf(again, R.id.tv_dangpincanshu));
        type(again, R.id.et_name, "欧米茄 超霸 月球表");
        type(again, R.id.et_diandangjine, "6000");
        click(again, R.id.submit);
        assertTrue(waitFor(again::isFinishing));
        JSONObject updated = goodsOf(pawner).get(0);
        assertEquals("欧米茄 超霸 月球表", updated.getString("name"));
        assertEquals("6000", updated.getString("pawnPrice"));
        assertEquals("21", updated.getString("categoryId"));
        assertEquals(Arrays.asList("107", "109"), updated.getJSONArray("options").toJavaList(String.class));
        // Only text fields changed, so the saved image path is kept unchanged.
        assertEquals(saved.getString("image"), updated.getString("image"));
    }
}
