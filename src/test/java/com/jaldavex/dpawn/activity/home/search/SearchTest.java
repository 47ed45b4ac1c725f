/*
 * Covers both ways the search screen is used. Opened on its own, a typed keyword starts
 * ProductListActivity with the matching goods and is saved in SEARCH as a JSON array, which 清空
 * empties again. Opened by ProductListActivity for a result, a tapped hot word finishes the
 * screen, and the list reloads with that word once the result is handed back.
 */
package com.jaldavex.dpawn.activity.home.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.adapter.ProductAdapter;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A keyword, typed or tapped, is kept in the history and opens the product list, or goes
 * back to the product list that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    /**
     * Ids of the goods in the list's ProductAdapter, in display order.
     */
    static List<String> ids(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        return ((ProductAdapter) rv.getAdapter()).getData().stream().map(GoodsCateGory::getId).collect(Collectors.toList());
    }

    @Test
    public void typedKeywordOpensResultsAndStaysInHistory() throws Exception {
        // Removing the stored history first makes the saved array hold only this test's keyword.
        SPUtils.getInstance().remove("SEARCH");
        SearchActivity search = open(SearchActivity.class);
        ((EditText) find(search, v -> v instanceof EditText)).setText("劳力士");
        clickText(search, "搜索");
        Activity list = next(search);
        assertTrue(list instanceof ProductListActivity);
        assertTrue(waitFor(() -> ids(list).equals(Arrays.asList("3", "4"))));
        assertEquals("劳力士", ((TextView) list.findViewById(R.id.tv_search)).getText().toString());
        assertEquals("[\"劳力士\"]", SPUtils.getInstance().getString("SEARCH"));

        SearchActivity again = open(SearchActivity.class);
        clickText(again, "清空");
        assertEquals("", SPUtils.getInstance().getString("SEARCH"));
    }

    @Test
    public void hotWordFromTheListGoesBackToIt() throws Exception {
        ProductListActivity list = open(ProductListActivity.class);
        click(list, R.id.ll_search);
        // The list's own request is replayed into SearchActivity, so the search screen sees the
        // same extras as when the list starts it.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        SearchActivity search = open(SearchActivity.class, request);
        clickText(search, "周大福");
        assertTrue(search.isFinishing());
        // Robolectric does not carry results between activities by itself, so the search result is
        // handed back to the list by hand.
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(waitFor(() -> ids(list).equals(Arrays.asList("6", "7"))));
    }
}
