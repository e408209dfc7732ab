package com.framework.http;

/**
 * Result of one RHttp request, always called on the main thread.
 * T is read from the anonymous subclass (new HttpCallback<Response<X>>() {...}) and the answer's
 * JSON is parsed into it.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T result);

    /**
     * @param code the HTTP status, or RHttp.CODE_NETWORK / RHttp.CODE_PARSE
     */
    public abstract void onError(Object code, String msg);

    public abstract void onCancel();
}
