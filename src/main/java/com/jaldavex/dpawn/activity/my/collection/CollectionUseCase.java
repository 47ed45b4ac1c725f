/*
 * Use case that builds the collection-list request from the goods repository; its request value is
 * never read.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class CollectionUseCase extends UseCase<CollectionRequestValue> {

    GoodsRepository goodsRepository;

    public CollectionUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CollectionRequestValue rv) {
        return goodsRepository.goodsCollectionsList();
    }
}
