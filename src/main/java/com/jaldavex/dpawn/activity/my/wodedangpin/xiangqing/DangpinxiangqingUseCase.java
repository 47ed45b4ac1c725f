/*
 * Builds the request for one order's detail by handing the request value to the user repository;
 * execution and unsubscription come from the UseCase base class.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class DangpinxiangqingUseCase extends UseCase<DangpinxiangqingRequestValue> {
    UserRepository userRepository;
    public DangpinxiangqingUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(DangpinxiangqingRequestValue rv) {
        return userRepository.goodsMineGoodsDetail(rv);
    }
}
