/*
 * Use case typed on HomeRequestValue, held by the home presenter and released when its view
 * detaches.
 */
package com.jaldavex.dpawn.activity.home;

import com.eleven.mvp.base.domain.UseCase;

import io.reactivex.Observable;

public class HomeUseCase extends UseCase<HomeRequestValue> {

    public HomeUseCase() {
    }

    @Override
    protected Observable buildUseCaseObservable(HomeRequestValue requestValue) {
        return null;
    }

}
