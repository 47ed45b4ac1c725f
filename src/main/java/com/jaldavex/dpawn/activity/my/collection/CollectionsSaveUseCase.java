/*
 * Use case that saves a collection: it forwards the product-list request value unchanged to the
 * goods repository and returns the resulting observable.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class CollectionsSaveUseCase extends UseCase<ProductListRequestValue> {

    GoodsRepository goodsRepository;

    public CollectionsSaveUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ProductListRequestValue rv) {
        return goodsRepository.goodsCollectionsSave(rv);
    }
}
