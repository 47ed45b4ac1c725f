/*
 * Passes a YinHangKaRequestValue to the repository's add-card call and returns that Observable;
 * the UseCase base class decides when and how it is subscribed.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * 添加用户银行卡
 */
public class AddYinHangKaUseCase extends UseCase<YinHangKaRequestValue> {
    UserRepository userApi;

    public AddYinHangKaUseCase(UserRepository userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(YinHangKaRequestValue requestValues) {
        return userApi.userAddUserBankCard(requestValues);
    }
}
