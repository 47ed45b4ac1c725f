/*
 * Lets the user pick a location from a multi-level linked list. onCreate shows a progress dialog
 * and starts RequestCityListTask, and the task's callback hides the dialog and gives the loaded
 * cities to the LinkageListView. When the list reports a final choice, the activity returns it to
 * the caller as the String extra "data" with RESULT_OK and closes. The caller sets how many levels
 * appear through an int extra under the same key.
 */
package com.jaldavex.dpawn.activity.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.widget.multilistview.LinkageListView;
import com.eleven.mvp.widget.multilistview.listener.IChangedViewListener;
import com.eleven.mvp.widget.multilistview.sortlist.vo.City;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;

import java.util.List;

public class AddressActivity extends BaseActivity{
    @BindView(R.id.linkageListView)
    LinkageListView mLinkageListView;
    /**
     * The callback reads mLinkageListView when it runs, not when this field is created, so the
     * view only has to be bound by the time the task finishes.
     */
    private RequestCityListTask.Callback callback=new RequestCityListTask.Callback() {
        @Override
        public void callback(List<City> cities) {
            hideProgressDialogIfShowing();
            mLinkageListView.setmFirstData(cities);
            // The level count is read from the launching intent's int extra "data", and 3 is used
            // when it is absent.
            mLinkageListView.setmLevel(getIntent().getIntExtra("data",3));
            mLinkageListView.setFengexian("-");
        }
    };
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).init();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
         // The screen has no presenter logic, so the shared BlankPresenter instance satisfies the
         // MVP base.
         return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("选择所在地")
                .titleColor(getResources().getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The listener is attached before any data has loaded, so it is already in place when the
        // callback fills the list.
        mLinkageListView.setmListener(new IChangedViewListener() {
            @Override
            public void changeView(String result) {
                Intent intent=new Intent();
                intent.putExtra("data",result);
                // The activity closes as soon as the last level is picked.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The dialog shown here is closed only in the callback, once the task delivers its cities.
        showProgressDialog("加载中。。。");
        RequestCityListTask requestCityTask = new RequestCityListTask(this, callback);
        requestCityTask.execute();
    }
}
