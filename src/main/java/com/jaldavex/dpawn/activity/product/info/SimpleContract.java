/*
 * Declares the two sides of the product screen's MVP pair. The presenter takes one request per
 * user action, and the view gets one success callback per request, each carrying the data the
 * screen needs next.
 */
package com.jaldavex.dpawn.activity.product.info;

import com.eleven.mvp.base.ActivityHelperView;
import com.eleven.mvp.base.ActivityHintView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.data.bean.DangPin;

public interface SimpleContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        /**
         * Receives the full product details requested by goodsInfo.
         */
        void goodsInfoSuccess(DangPin data);
        /**
         * Receives the flag given to shopCartSave, which picks the buy-now or add-to-cart
         * follow-up, and the id of the server's cart row.
         */
        void shopCartSaveSuccess(boolean isLijigoumai, int cartId);
        //取消收藏
        void goodsCollectionsDeleteSuccess(int goodsId);
        //收藏
        void goodsCollectionsSaveSuccess(int goodsId);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Requests full details for a product id.
         */
        void goodsInfo(String id);
        /**
         * The flag is handed back unchanged in shopCartSaveSuccess.
         */
        void shopCartSave(ShopCartRequestValue rv, boolean isLijigoumai);
        /**
         * Success is reported through goodsCollectionsSaveSuccess with the goods id.
         */
        void goodsCollectionsSave(ProductListRequestValue rv);
        //取消收藏
        void goodsCollectionsDelete(CollectionRequestValue rv);

    }
}
