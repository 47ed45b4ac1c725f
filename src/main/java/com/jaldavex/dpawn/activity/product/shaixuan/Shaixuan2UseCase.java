/*
 * Wraps the repository's goodsGetAttribute call as a use case, so the presenter's goodsAttribute2
 * can run it through execute and unSubscribe like the other attribute request.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class Shaixuan2UseCase extends UseCase<ShaixuanRequestValue> {

    GoodsRepository goodsRepository;

    public Shaixuan2UseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShaixuanRequestValue requestValue) {
        return goodsRepository.goodsGetAttribute(requestValue.getId());
    }
}
