/*
 * Generic response wrapper. It keeps what BaseDataResult carries, including the success flag that
 * presenters read through isSuccess, and adds an authorization string and a typed data payload.
 */
package com.jaldavex.dpawn.data.bean.results;

public class DataResult<T> extends BaseDataResult {
    private static final String TAG = DataResult.class.getSimpleName();

    private String authorization;
    private T data;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
