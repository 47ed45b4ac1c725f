/*
 * Supplies the observable for the list request: it passes the request value to
 * UserRepository.goodsMineGoods, and the UseCase base class runs execute and unSubscribe.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class WodedangpinUseCase extends UseCase<WodedangpinRequestValue> {
    UserRepository userRepository;

    public WodedangpinUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(WodedangpinRequestValue requestValues) {
        return userRepository.goodsMineGoods(requestValues);
    }
}
