/*
 * Wraps UserRepository.tradeQueryPayStatus, passing the request value with its order number
 * through unchanged; the presenter consumes each result as an OrderState.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class TradeAppPayStatusUseCase extends UseCase<OrderSubmitRequestValue> {
    UserRepository userRepository;

    public TradeAppPayStatusUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(OrderSubmitRequestValue requestValue) {
        return userRepository.tradeQueryPayStatus(requestValue);
    }
}
