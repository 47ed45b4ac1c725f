/*
 * Use case that turns a DingdanRequestValue into the user repository's order query observable,
 * with no processing of its own.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class DingdanUseCase extends UseCase<DingdanRequestValue> {

    UserRepository userRepository;

    public DingdanUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(DingdanRequestValue rv) {
        return userRepository.orderQueryMyOrder(rv);
    }
}
