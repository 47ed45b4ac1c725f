/*
 * Turns a validated SmsRequestValue into the repository call that asks for an SMS code for its
 * phone number. Only the username is passed on, so picCode and type play no part in this request.
 */
package com.jaldavex.dpawn.activity.login;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Asks the server to send an SMS code to the phone in the request.
 */
public class SmsUseCase extends UseCase<SmsRequestValue> {

    private UserRepository mRepository;

    public SmsUseCase(UserRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(SmsRequestValue rv) {
        return mRepository.getSmsCode(rv.getUsername());
    }
}
