/*
 * Supplies the observable for loading one page of a pawner's items by passing the request value to
 * UserRepository.goodsSearchGoodslist. The presenter runs it with execute and stops it with
 * unSubscribe.
 */
package com.jaldavex.dpawn.activity.woyaodang.dangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class DangPinListUseCase extends UseCase<WoyaodangRequestValue> {
    UserRepository userRepository;

    public DangPinListUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(WoyaodangRequestValue requestValue) {
        return userRepository.goodsSearchGoodslist(requestValue);
    }
}
