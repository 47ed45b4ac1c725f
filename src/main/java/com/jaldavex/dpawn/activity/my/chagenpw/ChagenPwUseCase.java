/*
 * Use case run by the change-password presenter. It passes the request value to the user
 * repository's userForgetPwd call and returns that Observable as the use case's stream.
 */
package com.jaldavex.dpawn.activity.my.chagenpw;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.activity.login.LoginRequestValue;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class ChagenPwUseCase extends UseCase<LoginRequestValue> {
    UserRepository userRepository;
    public  ChagenPwUseCase(UserRepository userRepository){
        this.userRepository =  userRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue requestValue) {
        return userRepository.userForgetPwd(requestValue);
    }
}
