/*
 * Builds the product list request as the goods repository's goodsList observable, while
 * subscribing, executing and unsubscribing come from UseCase and are driven by the presenter.
 */
package com.jaldavex.dpawn.activity.product.list;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.goods.GoodsRepository;

import io.reactivex.Observable;

public class ProductListUseCase extends UseCase<ProductListRequestValue> {
	GoodsRepository goodsRepository;

	public ProductListUseCase(GoodsRepository goodsRepository) {
		this.goodsRepository = goodsRepository;
	}

	@Override
	protected Observable buildUseCaseObservable(ProductListRequestValue rv) {
		return goodsRepository.goodsList(rv);
	}
}
