/*
 * Base for single asynchronous requests. A subclass builds the Observable from its request values;
 * execute subscribes on the io scheduler, delivers onNext and onError on the Android main thread,
 * and keeps the Disposable until unSubscribe.
 */
package com.eleven.mvp.base.domain;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A single request: builds its Observable, runs it on the io scheduler and delivers on the main
 * thread. The request values are passed on unchecked; callers run checkInput themselves.
 */
public abstract class UseCase<Q extends UseCase.RequestValues> {
    /**
     * Shared by all execute calls on this instance, so unSubscribe cancels all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public interface RequestValues {
        boolean checkInput();

        int getErrorStringRes();
    }

    /**
     * Returns a raw Observable, so onNext receives the items untyped and the caller's Consumer
     * does the cast.
     */
    protected abstract Observable buildUseCaseObservable(Q requestValues);

    @SuppressWarnings("unchecked")
    public void execute(Consumer onNext, Consumer<? super Throwable> onError, Q requestValues) {
        disposables.add(buildUseCaseObservable(requestValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    /**
     * Disposes the running subscriptions; the use case can be executed again afterwards.
     */
    public void unSubscribe() {
        disposables.clear();
    }
}
