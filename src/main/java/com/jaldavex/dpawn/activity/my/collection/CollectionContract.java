/*
 * Contract shared by CollectionActivity and CollectionFragment. The presenter offers save, list
 * and delete calls, and the view receives each matching success callback plus endRefresh.
 * goodsCollectionsDeleteSuccess gets the deleted goods id back as an int, while the request
 * carried it as a string inside an array.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.List;

public interface CollectionContract {
    public interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void goodsCollectionsSaveSuccess(ProductListRequestValue rv);

        void goodsCollectionsListSuccess(List<ShoppingCartBean> data);


        void goodsCollectionsDeleteSuccess(int id);

        void endRefresh();

    }

    public interface Presenter extends MvpPresenter<View> {
        void goodsCollectionsSave(ProductListRequestValue rv);
        void goodsCollectionsList();
        void goodsCollectionsDelete(CollectionRequestValue rv);

    }
}
