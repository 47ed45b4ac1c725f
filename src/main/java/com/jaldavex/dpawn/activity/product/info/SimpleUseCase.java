/*
 * Fetches one product's details from the goods repository, keyed by the request's id, and supplies
 * them as the observable that the base UseCase runs.
 */
package com.jaldavex.dpawn.activity.product.info;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class SimpleUseCase extends UseCase<SimpleRequestValue> {

    /**
     * Source of the details observable, set once by the constructor.
     */
    GoodsRepository goodsRepository;

    public SimpleUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SimpleRequestValue requestValues) {
        return goodsRepository.goodsInfo(requestValues.getId());
    }
}
