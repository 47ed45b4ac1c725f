/*
 * Wraps the user repository as a use case keyed by DingdanxiangqingRequestValue. The presenter
 * only releases it on detach and never executes it.
 */
package com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class DingdanxiangqingUseCase extends UseCase<DingdanxiangqingRequestValue> {
    UserRepository userRepository;

    public DingdanxiangqingUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(DingdanxiangqingRequestValue rv) {
        return null;
    }
}
