/*
 * Creates each page's ImageView on demand in instantiateItem, returns the view itself as the page
 * key, and removes it again in destroyItem.
 */
package com.eleven.mvp.widget.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One ImageView page per drawable resource id, in list order.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Integer> resIds;

    public ImagePagerAdapter(Context context, List<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page keys are the views themselves, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resIds.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed back is the ImageView added in instantiateItem, so this detaches exactly
        // that page.
        container.removeView((View) object);
    }
}
