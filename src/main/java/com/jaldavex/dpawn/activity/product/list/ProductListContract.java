/*
 * Pairs the product list screen's view callbacks, which the presenter calls with list results,
 * favourite changes and failures, with the presenter operations the activity calls for list,
 * search and favourite save or delete.
 */
package com.jaldavex.dpawn.activity.product.list;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

public interface ProductListContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void goodsListSuccess(CommonListModel<GoodsCateGory> model);

        /**
         * Receives the goods id that the presenter parses from the request, not an id taken from
         * the server result.
         */
        void goodsCollectionsSaveSuccess(int id);

        void endRefresh();

        void getDataFail();

        /**
         * Receives only the first id of the delete request.
         */
        void goodsCollectionsDeleteSuccess(int id);
    }

    interface Presenter extends MvpPresenter<View> {

        void goodsSearch(ProductListRequestValue rv);

        void goodsList(ProductListRequestValue rv);

        void goodsCollectionsSave(ProductListRequestValue rv);

        void goodsCollectionsDelete(CollectionRequestValue rv);

    }
}
