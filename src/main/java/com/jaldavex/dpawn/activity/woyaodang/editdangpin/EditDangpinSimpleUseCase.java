/*
 * Turns an edit request into the repository's goodsupdate call;
 * EditDangpinSimplePresenter.goodsUpdate runs it through the base UseCase's execute.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class EditDangpinSimpleUseCase extends UseCase<EditDangpinSimpleRequestValue> {

    UserRepository userRepository;

    public EditDangpinSimpleUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(EditDangpinSimpleRequestValue editDangpinSimpleRequestValue) {
        // The request value goes through unchanged, and whatever this Observable emits reaches the
        // presenter's success consumer, which ignores it.
        return userRepository.goodsupdate(editDangpinSimpleRequestValue);
    }
}
