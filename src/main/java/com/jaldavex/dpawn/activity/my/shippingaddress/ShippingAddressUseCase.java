/*
 * Builds the repository request that loads the user's shipping addresses;
 * ShippingAddressPresenter.getData runs it with a null request value.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Loads the user's shipping addresses; the request value is ignored.
 */
public class ShippingAddressUseCase extends UseCase<ShippingAddressRequestValue> {

    UserRepository userRepository;

    public ShippingAddressUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShippingAddressRequestValue requestValue) {
        // requestValue is handed to the repository unchanged.
        return userRepository.userQueryAddressList(requestValue);
    }
}
