/*
 * Maps a DingdanxiangqingRequestValue, whose id holds the order number, onto the repository's
 * orderUpdateStatus observable. The presenter executes it when the buyer confirms receipt of a
 * status 3 order.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class OrderUpdateUseCase extends UseCase<DingdanxiangqingRequestValue> {
    UserRepository userRepository;

    public OrderUpdateUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(DingdanxiangqingRequestValue rv) {
        return userRepository.orderUpdateStatus(rv);
    }
}
