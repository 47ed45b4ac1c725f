/*
 * Turns an edit request into the repository's goodssave call for
 * EditDangpinSimplePresenter.goodsSave. It differs from EditDangpinSimpleUseCase only in the
 * repository method it calls.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class SaveDangpinSimpleUseCase extends UseCase<EditDangpinSimpleRequestValue> {

    UserRepository userRepository;

    public SaveDangpinSimpleUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(EditDangpinSimpleRequestValue editDangpinSimpleRequestValue) {
        // The whole request value is handed over; the presenter only signals goodsSaveSuccess and
        // does not read what this emits.
        return userRepository.goodssave(editDangpinSimpleRequestValue);
    }
}
