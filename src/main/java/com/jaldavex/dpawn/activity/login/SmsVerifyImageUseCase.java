/*
 * Requests an SMS code guarded by a picture code. The phone number, type and picture code are
 * taken out of the SmsRequestValue and passed separately to the repository's getSmsCode.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class SmsVerifyImageUseCase extends UseCase<SmsRequestValue> {

    private UserRepository mRepository;

    public SmsVerifyImageUseCase(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(SmsRequestValue rv) {
        return mRepository.getSmsCode(rv.getUsername(), rv.getType(), rv.getPicCode());
    }
}
