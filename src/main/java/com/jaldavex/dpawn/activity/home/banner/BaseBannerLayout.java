/*
 * A frame layout that inflates an auto-playing image banner and acts as its own MVP view.
 * requestData asks the presenter for banner entries, and setData turns them into image paths and
 * starts the banner. Images are loaded by Glide through the inner GlideImageLoader. setImages
 * feeds paths in directly without a request, and getDefaultBanner builds a one-entry list pointing
 * at a bundled asset.
 */
package com.jaldavex.dpawn.activity.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby3.mvp.layout.MvpFrameLayout;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BaseBannerLayout extends MvpFrameLayout<BannerContract.View, BannerContract.Presenter> implements BannerContract.View{
    Banner banner;
    List<BannerList> bannerList;

    public BaseBannerLayout(Context context) {
        super(context);
        // Every constructor ends in init, so the banner field is set however the layout is
        // created, from code or from XML.
        init();
    }

    public BaseBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseBannerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    @Override
    public BannerContract.Presenter createPresenter() {
        // The Mosby layout base calls this to create the presenter, which gets its use case from
        // Injection.
        return new BannerPresenter(Injection.provideBannerUseCase());
    }
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_banner, this, true);
        banner = findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击回调
            }
        });
    }

    public void setIndicatorGravity(int type) {
        banner.setIndicatorGravity(type);
    }

    public void requestData(String page,String brandId,String categoryId) {
        // Parameters arrive as page, brandId, categoryId and are reordered to the presenter's
        // page, categoryId, brandId. The presenter exists only once the layout is attached to a
        // window, so the request runs after that.
        post(() -> getPresenter().loadBanner(page,categoryId,brandId));
    }

    public void startAutoPlay() {
        banner.startAutoPlay();
    }

    public void stopAutoPlay() {
        banner.stopAutoPlay();
    }

    /**
     * 加载图片
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path object is passed to Glide unchanged, so an entry can hold anything Glide
            // loads, such as the asset URI in getDefaultBanner.
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void setData(List<BannerList> bannerList) {
        // A null or empty list leaves both the images and bannerList unchanged, so the banner
        // keeps showing what it had.
        if (bannerList != null && bannerList.size() != 0) {
            this.bannerList = bannerList;
            // Images are collected in list order, so banner position i matches bannerList.get(i);
            // entries with images a and b give the banner [a, b].
            List<String> images = new ArrayList<>(bannerList.size());
            for (BannerList entry : bannerList) {
                images.add(entry.getImg());
            }
             banner.setImages(images);
             banner.start();
        }
    }

    /**
     * Only the images change here; bannerList keeps whatever setData last stored.
     */
    public void setImages(List<String> images) {
        banner.setImages(images);
        banner.start();
    }

    public List<BannerList> getDefaultBanner(){
        // A new list is built on each call and is neither stored nor shown until the caller passes
        // it to setData.
        List<BannerList> bannerList=new ArrayList<>();
        bannerList.add(new BannerList("file:///android_asset/night1.jpg",""));
        return bannerList;
    }
}
