package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Use case whose observable is the repository's userQueryUserBankCardList call;
 * YinHangKaPresenter.getData executes it with a null request value, which is passed through
 * unchanged.
 */
public class YinHangKaUseCase extends UseCase<YinHangKaRequestValue> {

    UserRepository userApi;

    public YinHangKaUseCase(UserRepository userApi) {
        this.userApi= userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(YinHangKaRequestValue requestValue) {
        return userApi.userQueryUserBankCardList(requestValue);
    }
}
