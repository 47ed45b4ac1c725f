/*
 * Adapts the repository's save call to the UseCase base. buildUseCaseObservable returns
 * UserRepository.shopSave for the given request, and the base class's execute and unSubscribe run
 * and cancel it.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class JiamengShenheUseCase extends UseCase<JiamengShenheRequestValue> {

    UserRepository userRepository;

    public JiamengShenheUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(JiamengShenheRequestValue requestValue) {
        return userRepository.shopSave(requestValue);
    }
}
