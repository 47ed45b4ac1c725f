/*
 * Opens the finance page as BUSINESS_USER and calls its app JavaScript interface, as the page's
 * script would, to apply for product F100. The test then fills the JinrongActivity form that
 * opens. A photo is picked twice through the first grid cell, each pick answered with
 * FeedBackActivityTest's image. Submitting must finish the screen and add a financeApplications
 * row with the form values, the product's four fields and the uploaded photo's URL.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.feedback.FeedBackActivityTest;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The finance supermarket's page hands the chosen product to the app, which opens this
 * screen; it uploads the picked photo and sends the application with the product and the photo's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class JinrongActivityTest extends AppTestSupport {

    @Test
    public void appliesWithAnUploadedPhoto() throws Exception {
        Intent picked = FeedBackActivityTest.pickedImage();
        login(BUSINESS_USER);
        CommonWebViewActivity market = open(CommonWebViewActivity.class, new Intent().putExtra("data", server.baseUrl() + "files/finance.html"));
        // the page hands over the product that the user chose, as its script would
        ((CommonWebViewActivity) shadowOf((WebView) market.findViewById(R.id.web_view)).getJavascriptInterface("app"))
                .applyFinance("F100", "2", "0.45", "12");
        JinrongActivity screen = (JinrongActivity) next(market);
        settle();
        screen.etName.setText("申请人");
        screen.etShouji.setText("13800000001");
        screen.etJine.setText("20000");
        screen.beizhu.setText("装修");
        // the photo picked twice: the second pick replaces the first
        for (int i = 0; i < 2; i++) {
            // The old list object is kept so that a finished upload shows up as images being
            // replaced by a new list.
            List<String> before = screen.images;
            screen.gridView.getChildAt(0).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
            assertTrue(waitFor(() -> screen.images != before));
        }
        assertEquals(1, screen.images.size());
        click(screen, R.id.submit);
        assertTrue(waitFor(screen::isFinishing));
        JSONArray rows = server.table("financeApplications");
        JSONObject row = rows.getJSONObject(rows.size() - 1);
        assertEquals("申请人", row.getString("userName"));
        // The four applyFinance arguments must come back unchanged in the row; joining them lets
        // one assertion cover all four.
        assertEquals("F100|2|0.45|12", row.getString("productId") + "|" + row.getString("fuserType") + "|" + row.getString("interestRate") + "|" + row.getString("term"));
        assertEquals("20000", row.getString("applyAmount"));
        assertEquals(screen.images.get(0), row.getJSONArray("images").getString(0));
    }
}
