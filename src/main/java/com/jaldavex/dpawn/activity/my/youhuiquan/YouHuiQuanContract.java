package com.jaldavex.dpawn.activity.my.youhuiquan;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;

/**
 * Pairs the view and presenter of the YouHuiQuan list. The presenter's getData takes status, page
 * number, page size and amount, all as strings. The view receives a page through getDataSuccess or
 * a failure through getDataFail, and endRefresh stops its indicators.
 */
public interface YouHuiQuanContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {


        void getDataSuccess(CommonListModel<YouHuiQuan> data);

        void endRefresh();

        void getDataFail();


    }

    interface Presenter extends MvpPresenter<View> {

        void getData(String status,String pageNo, String pageSize,String amount);


    }
}
