/*
 * Opens ProductInfoActivity for one goods id and checks the fields it fills from the server, its
 * links, and how a sold-out good is shown. openGoods passes a GoodsCateGory holding only the id as
 * the "data" extra. It then waits until the activity's info field is set, after which the views
 * hold the server's values. started() takes the next activity start recorded by the shadowed
 * application.
 */
package com.jaldavex.dpawn.activity.product.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.jaldavex.dpawn.AppTestSupport;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The product page shows the server's details of one good; a sold-out good greys its buy
 * buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest extends AppTestSupport {

    ProductInfoActivity openGoods(String id) throws InterruptedException {
        GoodsCateGory g = new GoodsCateGory();
        g.setId(id);
        ProductInfoActivity info = open(ProductInfoActivity.class, new Intent().putExtra("data", g));
        // Every caller's assertions come after this wait, when info holds the server's detail.
        assertTrue(waitFor(() -> info.info != null));
        return info;
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheGoodsDetailsAndLinks() throws Exception {
        ProductInfoActivity info = openGoods("1");
        assertEquals("路易威登 Neverfull 手提包", info.name.getText().toString());
        assertEquals("￥8800", info.price.getText().toString());
        assertEquals("￥12800", info.old_price.getText().toString());
        assertEquals("路易威登", info.title_name.getText().toString());
        assertEquals("九五新", info.news.getText().toString());
        assertEquals(2, info.shangpincanshu.getAdapter().getItemCount());   // 成色 and 颜色
        assertEquals(2, info.paizhaojianding.getAdapter().getItemCount());  // both images
        // An in-stock good keeps a non-colour background on the add-to-cart button; the sold-out
        // test shows it then becomes a ColorDrawable.
        assertFalse(info.jiarugouwuche.getBackground() instanceof ColorDrawable);   // in stock

        click(info, R.id.gouwuche);
        Intent i = started();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("购物车", i.getStringExtra("data"));
        settle();   // ButterKnife takes one click per frame
        click(info, R.id.lianxikefu);
        // The contact link starts an intent whose data is a "tel:" URI.
        assertEquals("tel:4000000000", started().getData().toString());
        settle();
        click(info, R.id.left);
        // The back control finishes the activity.
        assertTrue(info.isFinishing());
    }

    @Test
    public void soldOutGreysBothBuyButtons() throws Exception {
        // Good "12" is the sold-out one on the server.
        ProductInfoActivity info = openGoods("12");
        int gray = info.getResources().getColor(R.color.font_gray);
        // Both buy buttons get a ColorDrawable of exactly the font_gray colour.
        assertEquals(gray, ((ColorDrawable) info.jiarugouwuche.getBackground()).getColor());
        assertEquals(gray, ((ColorDrawable) info.lijigoumai.getBackground()).getColor());
    }
}
