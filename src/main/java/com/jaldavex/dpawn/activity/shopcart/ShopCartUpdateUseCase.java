/*
 * Updates a shopping cart entry: buildUseCaseObservable forwards its request value to the
 * repository's shoppingCartUpdate, and ShopCartPresenter runs it without cancelling earlier runs.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ShopCartUpdateUseCase extends UseCase<ShopCartRequestValue> {
    UserRepository userRepository;
    public ShopCartUpdateUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShopCartRequestValue requestValue) {
        return  userRepository.shoppingCartUpdate(requestValue);
    }
}
