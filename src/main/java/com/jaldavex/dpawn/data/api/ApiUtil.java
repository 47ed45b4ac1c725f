/*
 * getMap gives a new mutable map for each request, which MD5Util.md5Sign can then add to. Both
 * response helpers use flatMap, so each envelope becomes one value or one error, and the first
 * failed envelope ends the stream.
 */
package com.jaldavex.dpawn.data.api;

import com.jaldavex.dpawn.data.bean.results.DataResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers shared by the repositories: the request-body map, and the unwrapping of the DataResult
 * envelope. An answer with success false fails the Observable with an Exception whose message is
 * the server's msg, so the presenters' ThrowableConsumer shows it.
 */
public class ApiUtil {

    public static Map<String, Object> getMap() {
        return new HashMap<>();
    }

    /**
     * Emits the envelope's data. RxJava cannot emit null, so a successful answer must carry data
     * (an empty string or list rather than null).
     */
    public static <T> Observable<T> responseData(Observable<DataResult<T>> observable) {
        // For example an envelope whose isSuccess() is false and getMsg() is "x" becomes an error
        // with message "x"; a successful envelope with null data makes Observable.just throw
        // NullPointerException, which also arrives as an error.
        return observable.flatMap(result -> result.isSuccess()
                ? Observable.just(result.getData())
                : Observable.<T>error(new Exception(result.getMsg())));
    }

    /**
     * Emits the envelope itself for calls whose callers only need the outcome. Most of them treat
     * any emitted value as success, so a failed answer is turned into an error here as well.
     */
    public static Observable<DataResult> responseNoData(Observable<DataResult> observable) {
        return observable.flatMap(result -> result.isSuccess()
                ? Observable.just(result)
                : Observable.<DataResult>error(new Exception(result.getMsg())));
    }
}
