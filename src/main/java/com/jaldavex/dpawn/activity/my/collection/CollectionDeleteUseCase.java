/*
 * Use case behind the collection delete call. It passes the CollectionRequestValue, whose ids
 * array holds the goods ids to remove, to the goods repository's goodsCollectionsDelete and
 * returns that Observable.
 */
package com.jaldavex.dpawn.activity.my.collection;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class CollectionDeleteUseCase extends UseCase<CollectionRequestValue> {
    GoodsRepository goodsRepository;
    public CollectionDeleteUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CollectionRequestValue requestValue) {
        return goodsRepository.goodsCollectionsDelete(requestValue);
    }
}
