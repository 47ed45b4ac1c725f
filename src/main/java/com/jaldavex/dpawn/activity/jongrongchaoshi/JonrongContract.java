/*
 * Defines the two calls this screen makes, image upload and form submission, and the matching
 * success callbacks that the presenter delivers to the view.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;
import java.util.List;

public interface JonrongContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        /**
         * Receives the server's paths for the uploaded files, which the view keeps for submission.
         */
        public void uploadFileToServiceSuccess(List<String> datas);

        void financeMarketSavePrattWhitneyUserSuccess();
    }

    interface Presenter extends MvpPresenter<JonrongContract.View> {
        public void uploadFileToService(List<File> files) ;
        void financeMarketSavePrattWhitneyUser(JonrongRequestValue requestValue);
    }
}
