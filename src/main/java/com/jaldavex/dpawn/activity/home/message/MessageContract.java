/*
 * Declares the two sides of the message screen: the presenter loads a page or marks all messages
 * read, and the view receives each outcome, with endRefresh coming before getDataSuccess or
 * getDataFail.
 */
package com.jaldavex.dpawn.activity.home.message;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.Message;

public interface MessageContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void getDataSuccess(CommonListModel<Message> data);
        public void getDataFail();
        void endRefresh();

        void userMessageReadSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Page number and size travel as strings into the request value.
         */
        public void getData(String pageNO,String pageSize);
        void userMessageRead();
    }
}
