/*
 * Defines the goods operations in terms of plain strings or request-value objects instead of raw
 * maps. Queries yield the unwrapped payload type rather than the DataResult envelope, while the
 * two collection writes keep the envelope.
 */
package com.jaldavex.dpawn.data.api.goods;

import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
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

/**
 * GoodsRepositoryImpl implements this over GoodsApi. The String arguments are passed unchanged
 * into the request map.
 */
public interface GoodsRepository {

    // 获取热门推荐商品
    Observable<List<GoodsCateGory>> getHotGoods(String hot);

    // 商品类目
    Observable<List<CateGory>> goodsCateGory(String hot);

    // 获取一级页面品牌
    Observable<List<HomeProduct>> getFirstPageBrand();

    // 加载暖活匹、限时
    Observable<BrandDataWai> goodsBrand();

    //二级目录
    Observable<List<CategoryData>> goodsCateGoryTwo();

    // 商品搜索
    Observable<CommonListModel<GoodsCateGory>> goodsSearch(ProductListRequestValue requestValue);

    // 根据条件查询商品列表
    Observable<CommonListModel<GoodsCateGory>> goodsList(ProductListRequestValue requestValue);

    // 所有属性查询
    Observable<List<AttributeData>> goodsAttribute(String id);
    // 所有属性查询
    Observable<List<AttributeData>> goodsGetAttribute(String id);
    // 根据Id查询商品信息
    Observable<DangPin> goodsInfo(String goodsId);
    // 加入收藏保存
    Observable<DataResult> goodsCollectionsSave(ProductListRequestValue requestValue);
    // 商品收藏列表
    Observable<List<ShoppingCartBean>> goodsCollectionsList();
    //删除商品收藏
    Observable<DataResult> goodsCollectionsDelete(CollectionRequestValue requestValue);
}
