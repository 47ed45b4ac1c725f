/*
 * Drives the three-column region picker. The pick helper waits for the first column to fill, then
 * clicks in each column the item equal to the given name. Picking only a province and city leaves
 * the screen open. Picking another province, city and area then finishes it with RESULT_OK and the
 * three names joined by dashes.
 */
package com.jaldavex.dpawn.activity.home.address;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The region picker reads assets/city.json and returns "province-city-area".
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest extends AppTestSupport {

    /** Waits for the regions, then taps one name per column, left to right. */
    public static void pick(Activity picker, String... names) throws InterruptedException {
        ViewGroup columns = picker.findViewById(R.id.linkageListView);
        assertTrue(waitFor(() -> columns.getChildCount() > 0));
        for (int c = 0; c < names.length; c++) {
            ListView column = (ListView) columns.getChildAt(c);
            // Every row is scanned and a match is clicked at its own position. A name missing from
            // its column clicks nothing, and each later column is read as the earlier clicks left
            // it.
            for (int i = 0; i < column.getCount(); i++) {
                if (names[c].equals(column.getItemAtPosition(i))) column.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void picksThreeLevelsAndAnotherProvinceReplacesTheFirst() throws Exception {
        AddressActivity picker = open(AddressActivity.class);
        pick(picker, "广东省", "深圳市");
        assertFalse(picker.isFinishing());
        pick(picker, "浙江省", "宁波市", "海曙区");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("浙江省-宁波市-海曙区", shadowOf(picker).getResultIntent().getStringExtra("data"));
    }
}
