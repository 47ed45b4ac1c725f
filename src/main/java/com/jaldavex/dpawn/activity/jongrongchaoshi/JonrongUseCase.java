/*
 * Submits the financial-market application by handing the request value to the user repository,
 * whose observable the base UseCase runs.
 */
package com.jaldavex.dpawn.activity.jongrongchaoshi;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class JonrongUseCase extends UseCase<JonrongRequestValue> {

    UserRepository userRepository;

    public JonrongUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(JonrongRequestValue requestValue) {
        return userRepository.financeMarketSavePrattWhitneyUser(requestValue);
    }
}
