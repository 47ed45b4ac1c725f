/*
 * Adapts the user repository's notice query to the use-case base: each execution passes the
 * request value's page to queryNotice and returns that stream directly.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class HomeNoticeUseCase extends UseCase<HomeRequestValue> {

    UserRepository userRepository;


    public HomeNoticeUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue rv) {
        return userRepository.queryNotice(rv.getPage());
    }
}
