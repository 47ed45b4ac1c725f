/*
 * Sends a FabudangpinRequestValue to the repository's yypawnauditSave.
 * FabudangpinPresenter.yypawnauditSave runs it through the base UseCase and reads the emitted
 * DataResult's data as the ticket URL, so the repository Observable must emit a DataResult.
 */
package com.jaldavex.dpawn.activity.woyaodang.fabudangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class FabudangpinUseCase extends UseCase<FabudangpinRequestValue> {

    UserRepository userRepository;

    public FabudangpinUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(FabudangpinRequestValue fabudangpinRequestValue) {
        // Emits the DataResult, whose data is the pawn ticket's URL.
        return userRepository.yypawnauditSave(fabudangpinRequestValue);
    }
}
