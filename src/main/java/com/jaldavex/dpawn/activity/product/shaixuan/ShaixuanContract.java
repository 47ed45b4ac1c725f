/*
 * Pairs the filter presenter with its view: the presenter starts either of two attribute requests
 * by goods id, and both send their attribute groups back through the single view callback
 * goodsAttributeSuccess.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.data.bean.AttributeData;

import java.util.List;

public interface ShaixuanContract {

    interface Presenter extends MvpPresenter<View> {
        void goodsAttribute(String id);
        void goodsAttribute2(String id);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void goodsAttributeSuccess(List<AttributeData> bean);
    }
}
