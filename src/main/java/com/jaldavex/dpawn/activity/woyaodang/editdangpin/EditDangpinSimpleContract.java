/*
 * Pairs the edit screen's presenter and view: the Presenter accepts upload, save, update and load
 * requests, and the View gets one callback per successful result, with uploadFileToServiceSuccess
 * carrying the returned strings and getGoodsInfoSuccess the loaded DangPin.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.DangPin;

import java.io.File;
import java.util.List;

public interface EditDangpinSimpleContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void goodsSaveSuccess();

        void goodsUpdateSuccess();

        void getGoodsInfoSuccess(DangPin dangpin);

        void uploadFileToServiceSuccess(List<String> datas);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * The activity stores the resulting strings as its images through
         * uploadFileToServiceSuccess.
         */
        void uploadFileToService(List<File> files);

        void goodsSave(EditDangpinSimpleRequestValue rv);

        void goodsUpdate(EditDangpinSimpleRequestValue rv);

        void getGoodsInfo(String id);

    }
}
