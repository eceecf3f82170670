package com.talrera.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds an MVP part from the generic arguments of a screen's superclass, for example the
 * presenter P of BaseActivity&lt;M, P&gt;.
 */
public class InstanceUtil {

    /**
     * @param index which type argument of o's direct generic superclass to instantiate
     * @return a new instance made with its no-argument constructor, or null when the argument is
     * not a concrete class or cannot be built
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int index) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        if (index < 0 || index >= args.length) return null;
        Type arg = args[index];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        if (!(arg instanceof Class) || ((Class<?>) arg).isInterface()) return null;
        try {
            return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
