/*
 * MVP contract for the order list: the presenter's single query call reports back through a
 * success or failure callback, and through endRefresh.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.OrderBean;

import java.util.List;

public interface DingdanContract {

    interface View extends ActivityHintView, MvpView,ActivityHelperView {
        /**
         * 数据加载成功，并通知View执行渲染操作
         *
         * @param data 加载成功的列表
         */
        void getDataSuccess(List<OrderBean> data);

        /**
         * The presenter calls this on both success and failure, so the view can stop its refresh
         * animation either way.
         */
        void endRefresh();

        /**
         * 数据加载失败，通知View展示异常状态
         *
         */
        void getDataFail();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * 加载数据
         *
         * @param status
         * @param pageNo
         * @param pageSize
         */
        void queryMyOrder(String status, String pageNo, String pageSize);
    }

}
