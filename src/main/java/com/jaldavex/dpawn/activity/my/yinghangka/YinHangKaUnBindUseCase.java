package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Use case whose observable is the repository's userDelUserBankCard call for the given request
 * value; YinHangKaPresenter.bankUnbind fills in only its id.
 */
public class YinHangKaUnBindUseCase extends UseCase<YinHangKaRequestValue> {

    UserRepository userApi;

    public YinHangKaUnBindUseCase(UserRepository userApi) {
        this.userApi= userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(YinHangKaRequestValue requestValue) {
        return userApi.userDelUserBankCard(requestValue);
    }
}
