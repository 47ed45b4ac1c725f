/*
 * Contract for the category screen: the presenter's goodsCateGoryTwo starts a load, and the view
 * receives the result through goodsCateGoryTwoSuccess as a list of CategoryData.
 */
package com.jaldavex.dpawn.activity.type.category;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.CategoryData;

import java.util.List;

public interface CategoryContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void goodsCateGoryTwoSuccess(List<CategoryData> bean);
    }

    interface Presenter extends MvpPresenter<CategoryContract.View> {

        void goodsCateGoryTwo();
    }

}
