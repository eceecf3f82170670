package com.talrera.module.base;

/**
 * Receiver of a reply handed on by NetCallback.
 */
public abstract class BaseCallBack<T> {
    /**
     * @param result the reply body, null when the request failed
     * @param code   the HTTP status, -1 when the request failed
     */
    public abstract void onResult(T result, int code);
}
