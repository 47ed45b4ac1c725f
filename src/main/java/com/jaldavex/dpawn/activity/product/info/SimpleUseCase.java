package com.jaldavex.dpawn.activity.product.info;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

/**
 * Use case that loads one product's details.
 */
public class SimpleUseCase extends UseCase<SimpleRequestValue> {

    GoodsRepository userRepository;

    public SimpleUseCase(GoodsRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SimpleRequestValue requestValues) {
        // The id is passed to the repository as given.
        return userRepository.goodsInfo(requestValues.getId());
    }
}
