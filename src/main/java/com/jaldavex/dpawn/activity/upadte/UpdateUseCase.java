/*
 * Use case that maps every update request to UserRepository.queryNewVersion. The
 * UpdateRequestValue is not read, and the presenter consumes the emitted value as a download URL
 * string.
 */
package com.jaldavex.dpawn.activity.upadte;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class UpdateUseCase extends UseCase<UpdateRequestValue> {
    UserRepository userRepository;

    public UpdateUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateRequestValue requestValues) {
        return userRepository.queryNewVersion();
    }



}
