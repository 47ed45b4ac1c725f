/*
 * Login use case: the Observable is the repository's login call with the whole request value
 * passed through, and the UseCase base runs it when execute is called.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class LoginUseCase extends UseCase<LoginRequestValue>{
    UserRepository userRepository;
    public LoginUseCase(UserRepository userRepository){
        this.userRepository =userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue rv) {
        return userRepository.login(rv);

    }
}
