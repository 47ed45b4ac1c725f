/*
 * The Observable comes straight from the repository's queryUserCenter call, and the request value
 * is ignored. That is why the presenter can execute it with null.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/** 查询个人详细信息*/
public class QueryUserUseCase extends UseCase<LoginRequestValue>{
    UserRepository userRepository;
    public QueryUserUseCase(UserRepository userRepository){
        this.userRepository =userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue rv) {
        return userRepository.queryUserCenter();

    }
}
