/*
 * Returns the repository's bank-list query Observable for the given YinHangKaRequestValue; the
 * UseCase base class decides when and how it runs.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

public class QueryBankListUseCase extends UseCase<YinHangKaRequestValue> {
    UserRepository userApi;

    public QueryBankListUseCase(UserRepository userApi) {
        this.userApi = userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(YinHangKaRequestValue requestValues) {
        return userApi.userQueryBankList(requestValues);
    }
}
