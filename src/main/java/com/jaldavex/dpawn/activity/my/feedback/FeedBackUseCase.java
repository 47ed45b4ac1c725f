/*
 * Maps a feedback request to UserRepository.feedbackSave; the presenter's execute call subscribes
 * to the Observable that comes back.
 */
package com.jaldavex.dpawn.activity.my.feedback;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class FeedBackUseCase extends UseCase<FeedBackRequestValue> {

    UserRepository userRepository;

    public FeedBackUseCase(UserRepository userApi) {
        this.userRepository = userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(FeedBackRequestValue requestValue) {
        return userRepository.feedbackSave(requestValue);
    }
}
