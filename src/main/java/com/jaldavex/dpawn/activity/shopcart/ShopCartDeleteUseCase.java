/*
 * Wraps the repository's cart-delete call as a use case: building its observable hands the request
 * value, which carries the ids to delete, straight to UserRepository.shoppingCartDelete.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ShopCartDeleteUseCase extends UseCase<ShopCartRequestValue> {

    UserRepository userRepository;
    public ShopCartDeleteUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShopCartRequestValue value) {
        return userRepository.shoppingCartDelete(value);
    }
}
