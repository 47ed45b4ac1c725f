/*
 * Wraps the goods repository's first-page brand query as a use case; the request value is ignored,
 * so every execution issues the same query and returns its stream directly.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class FirstPageBrandUseCase extends UseCase<HomeRequestValue> {


    GoodsRepository goodsRepository;

    public FirstPageBrandUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue rv) {
        return goodsRepository.getFirstPageBrand();
    }
}
