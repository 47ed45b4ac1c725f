/*
 * Supplies the observable that saves the pawner form by passing the request value to
 * UserRepository.yypawnerinfoSave; running and cancelling it are left to the UseCase base class.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class WoyaodangUseCase extends UseCase<WoyaodangRequestValue> {
    UserRepository userRepository;

    public WoyaodangUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(WoyaodangRequestValue requestValue) {
        return userRepository.yypawnerinfoSave(requestValue);
    }
}
