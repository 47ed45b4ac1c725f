package com.jaldavex.dpawn.activity.type.brand;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class BrandUseCase extends UseCase<BrandRequestValue> {
    GoodsRepository userRepository;

    public BrandUseCase(GoodsRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * requestValues is ignored; the brand request takes no parameters.
     */
    @Override
    protected Observable buildUseCaseObservable(BrandRequestValue requestValues) {
        return userRepository.goodsBrand();
    }



}
