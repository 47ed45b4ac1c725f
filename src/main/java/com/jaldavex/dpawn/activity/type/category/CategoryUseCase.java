/*
 * Use case that maps a category request to GoodsRepository.goodsCateGoryTwo. The
 * CategoryRequestValue is ignored, so each execution issues the same repository query.
 */
package com.jaldavex.dpawn.activity.type.category;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class CategoryUseCase extends UseCase<CategoryRequestValue> {
    GoodsRepository goodsRepository;

    public CategoryUseCase(GoodsRepository goodsRepository) {
        this.goodsRepository = goodsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CategoryRequestValue requestValues) {
        return goodsRepository.goodsCateGoryTwo();
    }

}
