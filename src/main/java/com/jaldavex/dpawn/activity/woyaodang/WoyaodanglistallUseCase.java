/*
 * Supplies the observable that fetches the company list from UserRepository. It shares the save
 * use case's request type but never reads the value, so callers may pass null.
 */
package com.jaldavex.dpawn.activity.woyaodang;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class WoyaodanglistallUseCase extends UseCase<WoyaodangRequestValue> {
    UserRepository userRepository;

    public WoyaodanglistallUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(WoyaodangRequestValue requestValue) {
        return userRepository.yycompanyinfoListall();
    }
}
