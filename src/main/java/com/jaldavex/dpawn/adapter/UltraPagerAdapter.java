/*
 * Supplies a fixed set of guide pages to a ViewPager, one page per entry of yindaoyes, each
 * showing a title image and a main image taken from two parallel arrays. Each page also carries
 * three indicator views whose colors mark which page it is, and the last page can show a submit
 * button that runs the listener given to setOnClickListener. Pages are inflated when the pager
 * asks for them and removed again when it discards them.
 */
package com.jaldavex.dpawn.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.R;

public class UltraPagerAdapter extends PagerAdapter {
    private boolean isMultiScr;

    public UltraPagerAdapter(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    /**
     * Indexed by position together with titles, so both arrays must keep the same length as the
     * page count.
     */
    public static final int[] yindaoyes = {
            R.mipmap.welcome_1,
            R.mipmap.welcome_2,
            R.mipmap.welcome_3,};
    public static final int[] titles = {
            R.mipmap.title_1,
            R.mipmap.title_2,
            R.mipmap.title_3,};

    View.OnClickListener onClickListener;


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return isMultiScr ? (yindaoyes.length) : yindaoyes.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent and added to the container by hand below; the same layout is
        // returned as the page key, which is why isViewFromObject compares by identity.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(
                R.layout.item_guide,
                null);
        ImageView imageView = linearLayout.findViewById(R.id.pager_imageview);
        ImageView pager_title = linearLayout.findViewById(R.id.pager_title);
        Button submit = linearLayout.findViewById(R.id.submit);
        View view1 = linearLayout.findViewById(R.id.view1);
        View view2 = linearLayout.findViewById(R.id.view2);
        View view3 = linearLayout.findViewById(R.id.view3);

        // Hidden first so that only the last page can show it.
        submit.setVisibility(View.GONE);
        pager_title.setImageResource(titles[position]);
        imageView.setImageResource(yindaoyes[position]);
        // With three pages, position 1 highlights view2 and position 2 highlights view3; position
        // 0 keeps the colors from the layout.
        if (position == yindaoyes.length - 2) {
            view1.setBackgroundColor(UIUtils.getColor(R.color.bg_gray));
            view2.setBackgroundColor(UIUtils.getColor(R.color.colorPrimary));
            view3.setBackgroundColor(UIUtils.getColor(R.color.bg_gray));
        } else if (position == yindaoyes.length - 1) {
            // Without a listener the last page shows neither the button nor the view3 highlight.
            if (onClickListener != null) {
                submit.setVisibility(View.VISIBLE);
                submit.setOnClickListener(onClickListener);
                view1.setBackgroundColor(UIUtils.getColor(R.color.bg_gray));
                view2.setBackgroundColor(UIUtils.getColor(R.color.bg_gray));
                view3.setBackgroundColor(UIUtils.getColor(R.color.colorPrimary));
            }
        }

        container.addView(linearLayout);
        return linearLayout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page returned by instantiateItem, so removing it undoes the addView
        // made there.
        LinearLayout view = (LinearLayout) object;
        container.removeView(view);
    }

}
