/*
 * Shopping cart use case holding a UserRepository; buildUseCaseObservable returns null without
 * touching the repository, and ShopCartPresenter only ever unsubscribes it.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ShopCartUseCase extends UseCase<ShopCartRequestValue> {
    UserRepository userRepository;
    public ShopCartUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShopCartRequestValue requestValue) {
        return null;
    }
}
