/*
 * Builds a countdown stream on RxJava's interval timer, mapping each tick to the seconds left and
 * delivering the values on Android's main thread.
 */
package com.eleven.mvp.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class RxCountDown {
    /**
     * Emits seconds, seconds - 1, ... 0 on the main thread, one a second starting at once, then
     * completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        // Example: seconds 3 gives ticks 0 to 3, mapped to 3, 2, 1, 0; take(seconds + 1) stops
        // after the tick that maps to 0.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
