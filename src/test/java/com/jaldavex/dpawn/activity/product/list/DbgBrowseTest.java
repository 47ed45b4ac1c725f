package com.jaldavex.dpawn.activity.product.list;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.jaldavex.dpawn.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbgBrowseTest extends AppTestSupport {
    @Test
    public void dbg() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        try {
            System.out.println("DBG insert=" + MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), b, "x", null));
        } catch (Throwable t) {
            System.out.println("DBG threw " + t);
            t.printStackTrace(System.out);
        }
    }
}
