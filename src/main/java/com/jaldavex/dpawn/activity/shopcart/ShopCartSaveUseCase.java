/*
 * Saves a shopping cart entry: buildUseCaseObservable passes its ShopCartRequestValue to the
 * repository's shoppingCartSave and returns that observable unchanged.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ShopCartSaveUseCase extends UseCase<ShopCartRequestValue> {
    UserRepository userRepository;
    public ShopCartSaveUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShopCartRequestValue requestValue) {
        return  userRepository.shoppingCartSave(requestValue);
    }
}
