/*
 * Pairs the pawn-item list screen with its presenter. The presenter takes list and delete
 * requests, and the view receives each page, the end of a refresh, delete success and the
 * empty-result signal. View also extends the hint and helper interfaces that supply progress
 * dialogs and the context.
 */
package com.jaldavex.dpawn.activity.woyaodang.dangpin;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleRequestValue;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPin;

public interface DangPinListContract  {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void goodsSearchGoodslistSuccess(CommonListModel<DangPin> data);
        /**
         * Called after both success and error of a list load, so the refresh indicators stop
         * either way.
         */
        void endRefresh();
        void goodsDeleteSuccess();
        void getDataFail();

    }

    interface Presenter extends MvpPresenter<View> {
        void goodsSearchGoodslist(WoyaodangRequestValue dangRequestValue);
        void goodsDelete(EditDangpinSimpleRequestValue editDangpinSimpleRequestValue);
    }

}
