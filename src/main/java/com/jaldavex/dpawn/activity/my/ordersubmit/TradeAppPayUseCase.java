/*
 * Wraps UserRepository.tradeAppPay, forwarding the order-number request value unchanged; the
 * presenter reads the raw Observable's items as String payment info.
 */
package com.jaldavex.dpawn.activity.my.ordersubmit;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class TradeAppPayUseCase extends UseCase<OrderSubmitRequestValue> {
    UserRepository userRepository;

    public TradeAppPayUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(OrderSubmitRequestValue requestValue) {
        return userRepository.tradeAppPay(requestValue);
    }
}
