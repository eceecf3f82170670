package com.talrera.net;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Callback;

/**
 * A callback written against com.talrera.bean.BaseEntity for a call that replies with another
 * envelope (com.talrera.compose.bean.BaseEntity): it rides on compose.net.Tcallback and hands on
 * the reply converted to its own type T (field by field, through JSON).
 */
public abstract class Tcallback<T> {

    public abstract void onCallback(T result, int code);

    /**
     * The retrofit callback for the call, with toasts shown or not.
     */
    public <R> Callback<R> showToast(boolean show) {
        final Tcallback<T> target = this;
        return new com.talrera.compose.net.Tcallback<R>() {
            @Override
            public void onCallback(R result, int code) {
                target.onCallback(target.convert(result), code);
            }
        }.showToast(show);
    }

    @SuppressWarnings("unchecked")
    private T convert(Object result) {
        if (result == null) return null;
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw.isInstance(result)) return (T) result;
        try {
            return (T) JSON.parseObject(JSON.toJSONString(result), type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
