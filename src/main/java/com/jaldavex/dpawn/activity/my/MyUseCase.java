/*
 * Use case whose observable is the user repository's user-center query; the request value given to
 * buildUseCaseObservable is not read, so callers may pass null.
 */
package com.jaldavex.dpawn.activity.my;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class MyUseCase extends UseCase<MyRequestValue> {
    UserRepository userRepository;
    public MyUseCase(UserRepository userRepository) {
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MyRequestValue rv) {
        return userRepository.queryUserCenter();
    }
}
