/*
 * Runs UserRepository.logout and ignores the request value, so SetPresenter can pass null. The
 * presenter reads each emitted item as a DataResult, a type the raw Observable does not check.
 */
package com.jaldavex.dpawn.activity.my.set;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class SetUseCase extends UseCase<SetRequestValue> {
    UserRepository userRepository;

    public SetUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SetRequestValue requestValue) {
        return userRepository.logout();
    }
}
