/*
 * Wraps the goods repository's category query as a use case, always passing the fixed "Y" flag and
 * ignoring the request value, so each execution issues the same query.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class GoodsCateGoryUseCase extends UseCase<HomeRequestValue> {

    GoodsRepository goodsRepository;

    public GoodsCateGoryUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue rv) {
        return goodsRepository.goodsCateGory("Y");
    }
}
