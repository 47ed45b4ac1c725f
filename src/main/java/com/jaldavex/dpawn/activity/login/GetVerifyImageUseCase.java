/*
 * Exposes UserRepository.getCaptcha as a UseCase. The LoginRequestValue passed in is ignored, so
 * any value, including null, produces the same captcha request.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class GetVerifyImageUseCase extends UseCase<LoginRequestValue>{
    UserRepository userRepository;

    public GetVerifyImageUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue values) {
        return userRepository.getCaptcha();
    }
}
