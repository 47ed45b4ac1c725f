/*
 * Builds the request that marks the user's messages read by returning the repository's messageRead
 * stream; the request value is ignored, so callers may pass null.
 */
package com.jaldavex.dpawn.activity.home.message;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class MessageReadUseCase extends UseCase<MessageRequestValue> {
    UserRepository userRepository;

    public MessageReadUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MessageRequestValue rv) {
        return userRepository.messageRead();
    }
}
