/*
 * Fetches the store list from UserRepository.shopList. MenDianPresenter runs it with a null
 * request value, which is passed on as it is.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class MenDianUseCase extends UseCase<MenDianRequestValue> {

    UserRepository userRepository;

    public MenDianUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MenDianRequestValue requestValue) {
        return userRepository.shopList(requestValue);
    }
}
