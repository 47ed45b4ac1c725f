// Stand-in for youth Banner 1.4.x's Transformer (com.youth.banner).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for Banner.setBannerAnimation. */
public class Transformer {
    /** The plain ViewPager slide. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
