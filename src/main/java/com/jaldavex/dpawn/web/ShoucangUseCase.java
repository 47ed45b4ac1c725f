/*
 * Use case that the presenter executes for a shoucang request, with ShoucangRequestValue as its
 * input type.
 */
package com.jaldavex.dpawn.web;

import com.eleven.mvp.base.domain.UseCase;

import io.reactivex.Observable;

public class ShoucangUseCase extends UseCase<ShoucangRequestValue> {

    @Override
    protected Observable buildUseCaseObservable(ShoucangRequestValue requestValues) {

        return null;
    }
}
