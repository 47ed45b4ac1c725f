/*
 * Declares the MVP contract for the list. The presenter's getData takes status, page number and
 * page size as strings. The view receives data or a failure, plus endRefresh to stop the refresh
 * and load-more indicators.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPinModel;

public interface WodedangpinContract {
    interface Presenter extends MvpPresenter<View> {
        //pageSize 一页的数量
        void getData(String status, String pageNo, String pageSize);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void getDataSuccess(CommonListModel<DangPinModel> data);

        void endRefresh();

        void getDataFail();
    }
}
