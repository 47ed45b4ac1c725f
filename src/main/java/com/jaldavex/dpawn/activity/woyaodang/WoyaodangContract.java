/*
 * Pairs the view and presenter interfaces for the pawner form. The presenter takes a save request
 * and a company-list request, and reports each result back through one success method on the view.
 * The view's parent interfaces give the presenter progress dialogs and the activity context.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.CompanyBean;
import com.jaldavex.dpawn.data.bean.Pawner;

import java.util.List;

public interface WoyaodangContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void yypawnerinfoSaveSuccess(Pawner pawner);

        void yycompanyinfoListallSuccess(List<CompanyBean> datas);
    }

    interface Presenter extends MvpPresenter<View> {
        void yypawnerinfoSave(WoyaodangRequestValue requestValue);

        void yycompanyinfoListall();
    }
}
