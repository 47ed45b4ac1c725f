/*
 * Pairs the detail screen's view, which receives a loaded order, with its presenter, which fetches
 * one order by its pawn order id.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.DangDan;

public interface DangpinxiangqingContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        /**
         * Called only on success; failures go to the presenter's error consumer.
         */
        void goodsMineGoodsDetailSuccess(DangDan dangDan);

    }

    interface Presenter extends MvpPresenter<DangpinxiangqingContract.View> {
        void goodsMineGoodsDetail(String pawnOrderId);
    }
}
