/*
 * Implements GoodsRepository. Each method puts its arguments into a map from ApiUtil.getMap, sends
 * it through the injected GoodsApi, and passes the resulting Observable to ApiUtil.responseData or
 * responseNoData. responseData turns an Observable of DataResult<T> into an Observable of T, which
 * is how the queries return bare lists, pages or beans; responseNoData keeps the DataResult type
 * for the collection save and delete. The goods detail and both collection writes pass their map
 * through MD5Util.md5Sign before sending. The collection save also reads the current user id from
 * the static Aapplication.userModel.
 */
package com.jaldavex.dpawn.data.api.goods;

import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.MD5Util;
import com.jaldavex.dpawn.data.api.ApiUtil;
import com.jaldavex.dpawn.data.bean.AttributeData;
import com.jaldavex.dpawn.data.bean.BrandDataWai;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.CategoryData;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.HomeProduct;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class GoodsRepositoryImpl implements GoodsRepository {

    /**
     * Set only by the constructor, and every method calls through it, so it must be non-null
     * before any call.
     */
    GoodsApi goodsApi;

    public GoodsRepositoryImpl(GoodsApi goodsApi) {
        this.goodsApi = goodsApi;
    }

    @Override
    public Observable<List<GoodsCateGory>> getHotGoods(String hot) {
        Map<String, Object> map = ApiUtil.getMap();
        map.put("hot", hot);
        return ApiUtil.responseData(goodsApi.getHotGoods(map));
    }

    @Override
    public Observable<List<CateGory>> goodsCateGory(String hot) {
        // Same body shape as getHotGoods, a single hot entry, but sent to the category endpoint
        // and unwrapped to CateGory items.
        Map<String, Object> map = ApiUtil.getMap();
        map.put("hot", hot);
        return ApiUtil.responseData(goodsApi.goodsCateGory(map));
    }

    @Override
    public Observable<List<HomeProduct>> getFirstPageBrand() {
        // No request body; the three no-argument queries here only unwrap the GET response.
        return ApiUtil.responseData(goodsApi.getFirstPageBrand());
    }

    @Override
    public Observable<BrandDataWai> goodsBrand() {
        return ApiUtil.responseData(goodsApi.goodsBrand());
    }

    @Override
    public Observable<List<CategoryData>> goodsCateGoryTwo() {
        return ApiUtil.responseData(goodsApi.goodsCateGoryTwo());
    }

    @Override
    public Observable<CommonListModel<GoodsCateGory>> goodsSearch(ProductListRequestValue requestValue) {

        // Search sends only name and paging. The brand, category, option, order and parent values
        // on the request value are not sent here, unlike goodsList.
        Map<String, Object> map = ApiUtil.getMap();
        map.put("name", requestValue.getName());
        map.put("pageNo", requestValue.getPageNo());
        map.put("pageSize", requestValue.getPageSize());
        return ApiUtil.responseData(goodsApi.goodsSearch(map));
    }

    @Override
    public Observable<CommonListModel<GoodsCateGory>> goodsList(ProductListRequestValue requestValue) {
        // Every filter is put even when the request value holds null for it; whether a null entry
        // reaches the server depends on how the converter handles nulls.
        Map<String, Object> map = ApiUtil.getMap();
        map.put("brandId", requestValue.getBrandId());
        map.put("categoryId", requestValue.getCategoryId());
        map.put("optionName", requestValue.getOptionName());
        map.put("orderFlag", requestValue.getOrderFlag());
        map.put("parentId", requestValue.getParentId());
        map.put("pageNo", requestValue.getPageNo());
        map.put("pageSize", requestValue.getPageSize());
        map.put("name", requestValue.getName());

        return ApiUtil.responseData(goodsApi.goodsList(map));
    }

    @Override
    public Observable<List<AttributeData>> goodsAttribute(String categoryId) {
        Map<String, Object> map = ApiUtil.getMap();
        // The category id is sent under the generic key id. goodsGetAttribute below uses the same
        // key for a goods id, so only the endpoint tells the two requests apart.
        map.put("id", categoryId);
        return ApiUtil.responseData(goodsApi.goodsAttribute(map));
    }
    // 所有属性查询
    @Override
    public Observable<List<AttributeData>> goodsGetAttribute(String goodsId) {
        Map<String, Object> map = ApiUtil.getMap();
        map.put("id", goodsId);
        return ApiUtil.responseData(goodsApi.goodsGetAttribute(map));
    }
    // 根据Id查询商品信息
    @Override
    public Observable<DangPin> goodsInfo(String goodsId) {
        Map<String, Object> map = ApiUtil.getMap();
        map.put("goodsId", goodsId);
        // Of the goods lookups, only this one passes its map through MD5Util.md5Sign, and the map
        // that method returns is what becomes the body.
        return ApiUtil.responseData(goodsApi.goodsInfo(MD5Util.md5Sign(map)));
    }
    // 加入收藏保存
    @Override
    public Observable<DataResult> goodsCollectionsSave(ProductListRequestValue requestValue) {
        Map<String, Object> map = ApiUtil.getMap();
        // Requires Aapplication.userModel to be set; if it is null, this line throws
        // NullPointerException before any Observable is returned.
        map.put("tUserId", Aapplication.userModel.getUser_id());
        map.put("yyGoodsId", requestValue.getYyGoodsId());
        // responseNoData keeps the DataResult, so the caller gets the save's envelope rather than
        // a payload.
        return ApiUtil.responseNoData(goodsApi.goodsCollectionsSave(MD5Util.md5Sign(map)));
    }
    // 商品收藏列表
    @Override
    public Observable<List<ShoppingCartBean>> goodsCollectionsList() {
        return ApiUtil.responseData(goodsApi.goodsCollectionsList());
    }

    @Override
    public Observable<DataResult> goodsCollectionsDelete(CollectionRequestValue requestValue) {
        Map<String, Object> map = ApiUtil.getMap();
        // The ids value is sent exactly as CollectionRequestValue returns it, with no conversion
        // here.
        map.put("ids", requestValue.getIds());
        return ApiUtil.responseNoData(goodsApi.goodsCollectionsDelete(MD5Util.md5Sign(map)));
    }


}
