package com.jaldavex.dpawn.activity.my.youhuiquan;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

/**
 * Use case whose observable is the repository's couponList call for the given
 * YouHuiQuanRequestValue, which YouHuiQuanPresenter fills with status, page number, page size and
 * amount.
 */
public class YouHuiQuanUseCase extends UseCase<YouHuiQuanRequestValue> {

    UserRepository userApi;

    public YouHuiQuanUseCase(UserRepository userApi) {
        this.userApi= userApi;
    }

    @Override
    protected Observable buildUseCaseObservable(YouHuiQuanRequestValue requestValue) {
       return userApi.couponList(requestValue);
    }
}
