/*
 * Wraps one repository call as a UseCase: buildUseCaseObservable passes the
 * EditDangpinSimpleRequestValue unchanged to UserRepository.goodsdelete and returns that
 * Observable, with the repository supplied once through the constructor.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class DeleteDangpinSimpleUseCase extends UseCase<EditDangpinSimpleRequestValue> {
    UserRepository userRepository;

    public DeleteDangpinSimpleUseCase(UserRepository userRepository) {
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(EditDangpinSimpleRequestValue rv) {
        return userRepository.goodsdelete(rv);
    }
}
