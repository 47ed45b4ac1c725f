/*
 * Drives GuanyuwomenActivity and BigImageViewActivity under Robolectric against the test shop
 * server. The first test checks both six-page strips and the three scale images, then taps two
 * titles. The other two open a big image from a server URL and expect the success toast from both
 * save paths when the file loads, and the failure toast when it does not.
 */
package com.jaldavex.dpawn;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.widget.ListView;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jaldavex.dpawn.activity.GuanyuwomenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * "About us" pages through two image strips by their titles; a full-size image is saved to the
 * gallery from the long-press sheet or the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndBigImageTest extends AppTestSupport {

    /**
     * Clicks the text view directly and, unlike tap, does not run the looper, so callers settle
     * afterwards.
     */
    static void tapTitle(GuanyuwomenActivity a, String s) {
        text(a, s).performClick();
    }

    @Test
    public void aboutUsTitlesTurnTheirPages() throws Exception {
        GuanyuwomenActivity about = open(GuanyuwomenActivity.class);
        ViewPager first = about.findViewById(R.id.viewpager1), second = about.findViewById(R.id.viewpager2);
        assertEquals(6, first.getAdapter().getCount());
        assertEquals(6, second.getAdapter().getCount());
        for (int id : new int[]{R.id.imageview1, R.id.imageview2, R.id.imageview3}) {
            assertTrue(((SubsamplingScaleImageView) about.findViewById(id)).hasImage());
        }
        // Page changes are posted, so settle runs before getCurrentItem is read; both pagers are
        // expected at index 2 after the second title.
        tapTitle(about, "使命");
        tapTitle(about, "资金");
        settle();
        assertEquals(2, first.getCurrentItem());
        assertEquals(2, second.getCurrentItem());
    }

    @Test
    public void bigImageSavesToTheGallery() throws Exception {
        BigImageViewActivity big = open(BigImageViewActivity.class, new Intent()
                .putExtra("name", "当票").putExtra("url", server.baseUrl() + "files/goods1.png"));
        // Loading is asynchronous, so the test waits for a bitmap drawable before it tries to
        // save.
        assertTrue(waitFor(() -> big.imageView.getDrawable() instanceof BitmapDrawable));
        assertNotNull(text(big, "当票"));

        big.imageView.performLongClick();
        // The long press opens the action sheet, and its list is searched in the dialog's own
        // window, not in the activity's.
        ActionSheetDialog sheet = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        ListView items = (ListView) com.jaldavex.dpawn.host.AppHost.find(sheet.getWindow().getDecorView(), v -> v instanceof ListView);
        // Row 0 is the sheet's save entry.
        items.performItemClick(items.getChildAt(0), 0, 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        // Clearing the toast keeps the menu path's assertion from passing on the sheet's toast.
        ShadowToast.reset();
        tap(find(big, v -> v instanceof ActionMenuItemView && "保存图片".equals(((TextView) v).getText().toString())));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAnImageThatFailedToLoadSaysSo() throws Exception {
        BigImageViewActivity big = open(BigImageViewActivity.class, new Intent()
                .putExtra("name", "当票").putExtra("url", server.baseUrl() + "files/gone.png"));
        // gone.png does not load, so after settle the view has no drawable and the save has
        // nothing to write.
        settle();
        assertNull(big.imageView.getDrawable());
        tap(find(big, v -> v instanceof ActionMenuItemView && "保存图片".equals(((TextView) v).getText().toString())));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
