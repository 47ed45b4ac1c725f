/*
 * Search screen built around a SearchLayout, which shows saved history and fixed hot words and
 * reports user actions through a callback. History lives in shared preferences as a JSON string
 * array under SPKey.SEARCH. It is parsed on start, replaced whole when the layout saves, and
 * removed when the layout clears it. A chosen keyword is either returned to the caller or opened
 * in the product list, depending on how the screen was launched.
 */
package com.jaldavex.dpawn.activity.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.widget.searchview.SearchLayout;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.common.SPKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchContract.View,SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.msearchlayout) SearchLayout msearchLy;
    @BindView(R.id.toolbar)       LinearLayout toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    protected void initData() {
        String shareData = SPUtils.getInstance().getString(SPKey.SEARCH);
        List<String> history = JSON.parseArray(shareData,String.class);
        // Hot words are a fixed comma-separated string split into a list; Arrays.asList gives a
        // fixed-size list.
        List<String> hotWords = Arrays.asList("周大福,六福珠宝,周生生,箱包,名表,服饰,饰品".split(","));
        msearchLy.initData(history,hotWords, new SearchLayout.setSearchCallBackListener() {
            @Override
            public void Search(String keyWord) {
                // A launcher that sets the boolean extra data to true gets the keyword back in the
                // result extra name, and this screen closes. Otherwise the product list opens, and
                // this screen stays on the back stack.
                if(getIntent().getBooleanExtra("data",false)){
                    Intent intent = new Intent();
                    intent.putExtra("name",keyWord);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    Intent intent = new Intent(getActivityContext(), ProductListActivity.class);
                    intent.putExtra("name",keyWord);
                    startActivity(intent);
                }
            }

            @Override
            public void Back() {
                finish();
            }

            @Override
            public void ClearOldData() {
                SPUtils.getInstance().remove(SPKey.SEARCH);
            }

            @Override
            public void SaveOldData(ArrayList<String> allOldDataList) {
                // The full list handed over by the layout overwrites the stored history rather
                // than adding to it.
                SPUtils.getInstance().put(SPKey.SEARCH, JSON.toJSONString(allOldDataList));
            }
        });
    }

    @Override
    public void goodsSearchSuccess() {

    }

    @NonNull
    @Override
    public SearchContract.Presenter createPresenter() {
        return new SearchPresenter(Injection.provideSearchUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
