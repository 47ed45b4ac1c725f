/*
 * Adds an address by handing the whole request value to userRepository.userAddAddress and
 * returning its Observable unchanged.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Saves a new shipping address.
 */
public class AddShippingAddressUseCase extends UseCase<ShippingAddressRequestValue> {

    /**
     * Set only by the constructor. A null repository fails only when the observable is built.
     */
    UserRepository userRepository;

    public AddShippingAddressUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShippingAddressRequestValue requestValue) {
        return userRepository.userAddAddress(requestValue);
    }
}
