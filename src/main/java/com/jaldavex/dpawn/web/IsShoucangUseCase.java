/*
 * Typed on ShoucangRequestValue, so callers fill in contentId, contentType and type through its
 * setters before running it.
 */
package com.jaldavex.dpawn.web;

import com.eleven.mvp.base.domain.UseCase;

import io.reactivex.Observable;

/**
 * Asks whether a web page's content is a favourite. Like ShoucangUseCase beside it, it has no
 * server endpoint, so it builds no request.
 */
public class IsShoucangUseCase extends UseCase<ShoucangRequestValue> {

    @Override
    protected Observable buildUseCaseObservable(ShoucangRequestValue requestValues) {

        return null;
    }
}
