/*
 * Passes the request value straight to userRepository.userDeleteAddress and returns that
 * Observable as it is; no field is read or checked here.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Deletes the address with the request value's id.
 */
public class DelShippingAddressUseCase extends UseCase<ShippingAddressRequestValue> {

    /**
     * Package-private and set only in the constructor.
     */
    UserRepository userRepository;

    public DelShippingAddressUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShippingAddressRequestValue requestValue) {
        return userRepository.userDeleteAddress(requestValue);
    }
}
