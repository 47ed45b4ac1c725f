/*
 * Covers the My tab for a guest, an ordinary user and a business user, plus the personal signature
 * and avatar upload. myTab() rebuilds MainActivity and switches to the last tab, and it stores the
 * controller in main so later steps can pause, stop or restart that same activity. started() and
 * titles() read results back out as plain strings for assertions. Each scenario logs in first,
 * because myTab() shows whatever session is current at build time.
 */
package com.jaldavex.dpawn.activity.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.widget.NavigateTabBar;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.set.ChangeQianmingActivity;
import com.jaldavex.dpawn.activity.my.set.SetActivity;
import com.jaldavex.dpawn.activity.my.wodedangpin.WodedangpinActivity;
import com.jaldavex.dpawn.data.CommonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The My tab, the personal signature and the avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AppTestSupport {

    /**
     * Replaced on every myTab() call. Lifecycle calls after a second myTab() act on the newest
     * activity only.
     */
    ActivityController<MainActivity> main;

    /**
     * Builds and fully sets up a new MainActivity and clicks the last tab, with a settle() after
     * each step. It then fetches MyFragment by its tag, so the returned fragment belongs to the
     * activity now held in main.
     */
    MyFragment myTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        NavigateTabBar bar = main.get().findViewById(R.id.mainTabBar);
        bar.mViewHolderList.get(bar.mViewHolderList.size() - 1).tab_linear.performClick();
        settle();
        return (MyFragment) bar.getFragmentByTag(MainActivity.TAG_PAGE_MY);
    }

    /**
     * Pops the next started activity from the application's queue and returns its class name. Each
     * call consumes one entry, and it fails with a NullPointerException if nothing was started.
     */
    static String started() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Menu names in adapter order. They are compared with the fragment's own arrays (titles for
     * ordinary users, titles_jiameng for business users).
     */
    static String[] titles(MyFragment my) {
        return my.myAdapter.getData().stream().map(CommonBean::getName).toArray(String[]::new);
    }

    @Test
    public void headerAndMenuFollowTheUser() throws Exception {
        MyFragment my = myTab();
        assertEquals("登录/注册", my.name.getText().toString());
        my.name.performClick();
        assertEquals(LoginActivity.class.getName(), started());

        login(USER);
        my = myTab();
        assertEquals("普通用户", my.name.getText().toString());
        assertEquals("成功的法则极为简单，但简单并不代表容易", my.detail.getText().toString());
        // An ordinary user gets the titles menu. Item 0 shows the coupon count and item 2 shows
        // the points.
        assertArrayEquals(my.titles, titles(my));
        assertEquals("你有20优惠券", my.myAdapter.getItem(0).getContent());
        assertEquals("100分", my.myAdapter.getItem(2).getContent());
        my.getView().findViewById(R.id.set).performClick();
        assertEquals(SetActivity.class.getName(), started());
        // MainActivity is stopped before SetActivity opens, so the later restart/resume is what
        // makes the fragment refresh its header and menu for the logged-out state.
        main.pause().stop();
        SetActivity set = open(SetActivity.class);
        // Submitting on SetActivity logs out: it finishes and starts MainActivity again.
        click(set, R.id.submit);
        assertTrue(waitFor(set::isFinishing));
        assertEquals(MainActivity.class.getName(), started());
        main.restart().resume();
        assertEquals("登录/注册", my.name.getText().toString());
        // After logout the reused fragment must clear the previous user's coupon text, so item 0's
        // content is null.
        assertNull("logged out: no coupons of the last user", my.myAdapter.getItem(0).getContent());

        login(BUSINESS_USER);
        my = myTab();
        assertArrayEquals(my.titles_jiameng, titles(my));
        assertEquals("授信额度50000元", my.myAdapter.getItem(1).getContent());
        // On the business menu, position 1 (credit limit) only shows a not-yet-available toast.
        // Position 4 opens WodedangpinActivity.
        my.recycler_view.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("功能正在开发中，尽情期待。。。", ShadowToast.getTextOfLatestToast());
        my.recycler_view.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(WodedangpinActivity.class.getName(), started());
    }

    @Test
    public void signatureIsSavedAndShown() throws Exception {
        login(USER);
        MyFragment my = myTab();
        my.detail.performClick();
        ChangeQianmingActivity edit = (ChangeQianmingActivity) next(main.get());
        ((android.widget.EditText) edit.findViewById(R.id.edittext)).setText("慢慢来");
        click(edit, R.id.submit);
        assertTrue(edit.isFinishing());
        // The signature is stored in SPUtils under the user id followed by GEXINGQIANMING, so each
        // user keeps their own.
        assertEquals("慢慢来", SPUtils.getInstance().getString(Aapplication.userModel.getUser_id() + "GEXINGQIANMING"));
        // A pause/resume cycle is enough for the fragment to reread the stored signature.
        main.pause().resume();
        assertEquals("慢慢来", my.detail.getText().toString());
    }

    @Test
    public void avatarIsPickedAndUploaded() throws Exception {
        login(USER);
        MyFragment my = myTab();
        // Permissions are granted before the tap so the avatar click goes straight to the
        // ACTION_GET_CONTENT picker.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        my.headImg.performClick();
        Intent picker = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Raw bytes written to a cache file and returned as the picker result. The upload must
        // carry exactly these bytes.
        byte[] photo = "photo-bytes".getBytes();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(file.toPath(), photo);
        shadowOf(main.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // the picture is stored on the server; the profile has no endpoint to keep it
        assertTrue(waitFor(() -> server.uploads().entrySet().stream()
                .anyMatch(e -> e.getKey().endsWith("_me.png") && java.util.Arrays.equals(photo, e.getValue()))));
    }
}
