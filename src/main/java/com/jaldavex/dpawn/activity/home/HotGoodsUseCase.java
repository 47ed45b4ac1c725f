/*
 * Fetches hot goods from GoodsRepository, always with the fixed flag "Y", whatever request value
 * it is given.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class HotGoodsUseCase extends UseCase<HomeRequestValue> {
  GoodsRepository goodsRepository;
    public HotGoodsUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository=goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue requestValue) {
        return  goodsRepository.getHotGoods("Y");
    }

}
