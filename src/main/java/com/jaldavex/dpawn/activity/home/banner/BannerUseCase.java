/*
 * Turns a BannerRequestValue into the user repository's banner query.
 */
package com.jaldavex.dpawn.activity.home.banner;

import com.eleven.mvp.base.domain.UseCase;
import com.jaldavex.dpawn.data.api.user.UserRepository;

import io.reactivex.Observable;

import java.util.List;

public class BannerUseCase extends UseCase<BannerRequestValue> {
    UserRepository repository;

    public BannerUseCase(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<BannerList>> buildUseCaseObservable(BannerRequestValue requestValue) {
        // The repository takes brand id before category id, the reverse of the order in which
        // BannerPresenter sets them on the request value.
        return repository.queryBanner(requestValue.getPage(),requestValue.getBrandId(),requestValue.getCategoryId());
    }
}
