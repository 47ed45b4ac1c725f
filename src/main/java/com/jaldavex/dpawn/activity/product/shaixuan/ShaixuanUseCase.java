/*
 * Wraps the repository's goodsAttribute call as a use case; the presenter's goodsAttribute builds
 * the request value holding the id and runs it, after cancelling any earlier run.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class ShaixuanUseCase extends UseCase<ShaixuanRequestValue> {

    GoodsRepository goodsRepository;

    public ShaixuanUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShaixuanRequestValue requestValue) {
        return goodsRepository.goodsAttribute(requestValue.getId());
    }
}
