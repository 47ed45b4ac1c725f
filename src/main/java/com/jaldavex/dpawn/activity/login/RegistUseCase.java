/*
 * Registration use case: passes the request value, which the presenter has already checked with
 * checkInput, to the repository's regist call and returns that Observable.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class RegistUseCase extends UseCase<LoginRequestValue>{
    UserRepository userRepository;
    public RegistUseCase(UserRepository userRepository){
        this.userRepository =userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue rv) {
        return userRepository.regist(rv);

    }
}
