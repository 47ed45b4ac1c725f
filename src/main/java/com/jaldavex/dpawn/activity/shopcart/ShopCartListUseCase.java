/*
 * Loads the shopping cart list. buildUseCaseObservable ignores its request value and returns the
 * repository's shoppingCartList observable, which ShopCartPresenter runs through execute.
 */
package com.jaldavex.dpawn.activity.shopcart;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ShopCartListUseCase extends UseCase<ShopCartRequestValue> {
    UserRepository userRepository;
    public ShopCartListUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShopCartRequestValue requestValue) {
        return  userRepository.shoppingCartList();
    }
}
