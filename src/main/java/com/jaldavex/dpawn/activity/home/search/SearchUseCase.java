/*
 * Builds the goods search request by handing a product-list request value to the goods
 * repository's goodsSearch, so searching reuses the product list's request type.
 */
package com.jaldavex.dpawn.activity.home.search;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class SearchUseCase extends UseCase<ProductListRequestValue> {
    GoodsRepository goodsRepository;

    public SearchUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ProductListRequestValue rv) {
        return goodsRepository.goodsSearch(rv);
    }
}
