/*
 * Pairs the order-detail screen with its presenter. Presenter methods start requests keyed by an
 * order number or an id array, and each View ...Success method is the callback fired when the
 * matching request succeeds. View's extra base interfaces supply the progress dialog and context.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.OrderState;

public interface DingdanxiangqingContract {

    interface View extends ActivityHintView, MvpView,ActivityHelperView {

        void getPayInfoSuccess(String info);

        void queryPayResultSuccess(OrderState orderState);

        void orderUpdateSuccess();

        void orderDeleteSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        void getPayInfo(String orderNumber);

        void queryPayResult(String orderNumber);

        void orderUpdate(String orderNumber);

        void orderDelete(String[] ids);
    }

}
