/*
 * Wraps UserRepository.orderSave as a UseCase, handing the DingdanRequestValue straight to the
 * repository; the presenter reads each emitted item as a String, which the raw Observable does not
 * check.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanRequestValue;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class OrderSubmitUseCase extends UseCase<DingdanRequestValue> {
    UserRepository userRepository;

    public OrderSubmitUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(DingdanRequestValue requestValue) {
        return userRepository.orderSave(requestValue);
    }
}
