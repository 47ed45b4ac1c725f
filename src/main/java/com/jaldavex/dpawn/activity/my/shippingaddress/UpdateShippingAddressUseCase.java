/*
 * Builds the repository request that saves edits to an existing shipping address;
 * ShippingAddressPresenter.save chooses it whenever the request value's id is non-null.
 */
package com.jaldavex.dpawn.activity.my.shippingaddress;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Saves changes to the address with the request value's id.
 */
public class UpdateShippingAddressUseCase extends UseCase<ShippingAddressRequestValue> {

    UserRepository userRepository;

    public UpdateShippingAddressUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ShippingAddressRequestValue requestValue) {
        // The whole request value goes to the repository, so every field is sent, not only the
        // changed ones.
        return userRepository.userUpdateAddress(requestValue);
    }
}
