/*
 * Checks a mobile number by passing the login request value to the user repository, whose
 * observable the base UseCase runs.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class AccountCheckMobileUseCase extends UseCase<LoginRequestValue> {

    UserRepository userRepository;

    public AccountCheckMobileUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue requestValue) {
        return userRepository.accountCheckMobile(requestValue);
    }
}
