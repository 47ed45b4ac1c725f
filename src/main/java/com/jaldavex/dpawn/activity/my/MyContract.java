/*
 * Defines the contract between MyFragment and its presenter. The presenter starts a user-center
 * query and a file upload. The view gets one success callback for each, and the upload callback
 * carries the returned strings.
 */
package com.jaldavex.dpawn.activity.my;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.List;

public interface MyContract {
    interface View extends ActivityHintView, MvpView,ActivityHelperView {
        void queryUserCenterSuccess();

        /**
         * 上传成功
         *
         * @param datas
         */
        void uploadFileToServiceSuccess(List<String> datas);
    }

    interface Presenter extends MvpPresenter<MyContract.View> {
        void queryUserCenter();

        /**
         * 上传文件
         *
         * @param files
         */
        void uploadFileToService(List<File> files);
    }
}
