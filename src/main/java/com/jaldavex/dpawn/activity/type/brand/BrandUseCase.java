/*
 * Use case that maps a brand request to the GoodsRepository.goodsBrand observable. The
 * BrandRequestValue is not read, so every request runs the same query.
 */
package com.jaldavex.dpawn.activity.type.brand;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class BrandUseCase extends UseCase<BrandRequestValue> {
    GoodsRepository goodsRepository;

    public BrandUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(BrandRequestValue requestValues) {
        return goodsRepository.goodsBrand();
    }



}
