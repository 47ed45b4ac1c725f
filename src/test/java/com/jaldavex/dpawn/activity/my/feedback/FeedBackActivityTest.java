/*
 * Tests the feedback form's three checks in order: type, then screenshot (the description is
 * filled in before the second submit), then a successful send. pickedImage() writes a real PNG and
 * grants the needed permissions, and its intent is handed back as the picker result. The last
 * feedbacks row on the server is then checked for the type code, the text and a picture reference.
 */
package com.jaldavex.dpawn.activity.my.feedback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Feedback needs a type, a description and a screenshot; the picked screenshots are sent
 * with the type and description.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends AppTestSupport {

    /** Grants the storage and camera permissions and returns a picker result holding a new PNG. */
    public static Intent pickedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×40 bitmap compressed as real PNG data, so any code that decodes the picked file
            // can read it.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void sendsTypeDescriptionAndScreenshot() throws Exception {
        Intent picked = pickedImage();
        login(USER);
        FeedBackActivity screen = open(FeedBackActivity.class);
        settle();
        click(screen, R.id.submit);
        // Runs the main looper so the validation toast has been posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        // Child index 2 of the type layout is stored as proType "3".
        screen.autoFlowLayout.getChildAt(2).performClick();
        screen.miaoshu.setText("绑卡时收不到验证码");
        click(screen, R.id.submit);
        ShadowLooper.idleMainLooper();
        assertEquals("请上传问题截图", ShadowToast.getTextOfLatestToast());

        // The first grid cell is the add-picture slot. Tapping it starts a picker for a result,
        // and the test answers that picker with the prepared PNG.
        screen.gridView.getChildAt(0).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked);
        click(screen, R.id.submit);
        ShadowLooper.idleMainLooper();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        JSONArray rows = server.table("feedbacks");
        // The newest feedback is the last row in the table.
        JSONObject row = rows.getJSONObject(rows.size() - 1);
        assertEquals("3", row.getString("proType"));
        assertEquals("绑卡时收不到验证码", row.getString("proDepict"));
        assertFalse(row.getString("proPicture").isEmpty());
    }
}
