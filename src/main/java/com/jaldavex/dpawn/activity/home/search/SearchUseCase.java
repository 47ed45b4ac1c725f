package com.jaldavex.dpawn.activity.home.search;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

/**
 * Searches goods through the goods repository, using the product-list request value as the query.
 */
public class SearchUseCase extends UseCase<ProductListRequestValue> {
    /**
     * Holds a goods repository, whatever the field name suggests.
     */
    GoodsRepository userRepository;

    public SearchUseCase(GoodsRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ProductListRequestValue rv) {
        return userRepository.goodsSearch(rv);
    }
}
