/*
 * Builds the request for one page of messages by handing the request value, which holds page
 * number and size, to the repository's messageList.
 */
package com.jaldavex.dpawn.activity.home.message;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class MessageUseCase extends UseCase<MessageRequestValue>  {
    UserRepository userRepository;



    public MessageUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(MessageRequestValue rv) {
        return userRepository.messageList(rv);
    }
}
