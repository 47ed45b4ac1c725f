/*
 * Exposes UserRepository.userForgetPwd as a UseCase: buildUseCaseObservable passes the
 * LoginRequestValue straight to the repository and returns its Observable unchanged.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ForgetPwdUseCase extends UseCase<LoginRequestValue>{
    UserRepository userRepository;

    public ForgetPwdUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue values) {
        return userRepository.userForgetPwd(values);
    }
}
