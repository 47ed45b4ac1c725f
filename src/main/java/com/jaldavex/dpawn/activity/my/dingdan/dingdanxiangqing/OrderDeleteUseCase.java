/*
 * Turns a DingdanxiangqingRequestValue carrying an ids array into the repository's orderDelete
 * observable. The UseCase base runs it when the presenter calls execute.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class OrderDeleteUseCase extends UseCase<DingdanxiangqingRequestValue> {
    UserRepository userRepository;

    public OrderDeleteUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(DingdanxiangqingRequestValue rv) {
        return userRepository.orderDelete(rv);
    }
}
