/*
 * Contract for the store list. The presenter exposes showList, and the view answers with
 * endRefresh, then either showListSuccess with the loaded beans or getDataFail.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.MenDianBean;

import java.util.List;

public interface MenDianContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void showListSuccess(List<MenDianBean> datas);
        void endRefresh();
        void getDataFail();
    }

    interface Presenter extends MvpPresenter<MenDianContract.View> {
        void showList();
    }
}
