/*
 * UseCase subclass keyed on TuiJianRequestValue that keeps the UserRepository passed to its
 * constructor for building its observable.
 */
package com.jaldavex.dpawn.activity.tuijian;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class TuiJianUseCase extends UseCase<TuiJianRequestValue> {
    UserRepository userRepository;

    public TuiJianUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(TuiJianRequestValue requestValues) {

        return null;
    }



}
