/*
 * Declares the Retrofit endpoints for the goods catalogue and the goods-collection list. Each one
 * returns an RxJava Observable of the server's DataResult envelope. Most calls send a Map as the
 * request body, which the configured converter serializes; the GET calls take no arguments.
 * GoodsRepositoryImpl builds those maps and unwraps the envelopes. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.jaldavex.dpawn.data.api.goods;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation at runtime. Each call returns a cold Observable: no
 * request is sent until something subscribes, and each new subscription sends it again.
 */
public interface GoodsApi {
    // 获取热门推荐商品
    @POST("goods/getHotGoods")
    Observable<DataResult<List<GoodsCateGory>>> getHotGoods(@Body Map<String, Object> body);

    // 商品类目
    @POST("goods/goodsCateGory")
    Observable<DataResult<List<CateGory>>> goodsCateGory(@Body Map<String, Object> body);

    // 获取一级页面品牌
    @GET("goods/getFirstPageBrand")
    Observable<DataResult<List<HomeProduct>>> getFirstPageBrand();

    // 加载暖活匹、限时
    @GET("goods/goodsBrand")
    Observable<DataResult<BrandDataWai>> goodsBrand();

    //二级目录
    @GET("goods/goodsCateGoryTwo")
    Observable<DataResult<List<CategoryData>>> goodsCateGoryTwo();

    // 商品搜索
    @POST("goods/goodsSearch")
    Observable<DataResult<CommonListModel<GoodsCateGory>>> goodsSearch(@Body Map<String, Object> body);

    // 根据条件查询商品列表
    @POST("goods/goodsList")
    Observable<DataResult<CommonListModel<GoodsCateGory>>> goodsList(@Body Map<String, Object> body);
    // 所有属性查询
    @POST("goods/goodsAttribute")
    Observable<DataResult<List<AttributeData>>> goodsAttribute(@Body Map<String, Object> body);
    // 所有属性查询
    @POST("goods/getAttribute")
    Observable<DataResult<List<AttributeData>>> goodsGetAttribute(@Body Map<String, Object> body);
    // 根据Id查询商品信息
    @POST("goods/goodsInfo")
    Observable<DataResult<DangPin>> goodsInfo(@Body Map<String, Object> body);
    // 加入收藏保存
    @POST("goodsCollections/save")
    Observable<DataResult> goodsCollectionsSave(@Body Map<String, Object> body);
    // 商品收藏列表
    @GET("goodsCollections/list")
    Observable<DataResult<List<ShoppingCartBean>>> goodsCollectionsList();
    //删除商品收藏
    @POST("goodsCollections/delete")
    Observable<DataResult> goodsCollectionsDelete(@Body Map<String, Object> body);

    @HTTP(hasBody = true, method = "POST")
    Observable<DataResult> request(@Url String url, @Body Map<String, Object> body);

    /**
     * Same as the two-argument request, but each entry of the header map is added to this call
     * only. Retrofit throws if the header map, or any name or value in it, is null.
     */
    @HTTP(hasBody = true, method = "POST")
    Observable<DataResult> request(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body);
}
