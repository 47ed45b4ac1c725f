/*
 * Holds one reusable transformer that an Observable applies with compose(), so each use case sets
 * its threads the same way.
 */
package com.jaldavex.dpawn;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformers {

    /**
     * Runs the upstream on the io scheduler and delivers its results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
