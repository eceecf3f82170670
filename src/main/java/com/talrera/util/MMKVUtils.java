package com.talrera.util;

import com.tencent.mmkv.MMKV;

/**
 * Typed access to the default MMKV store. The value's type picks the encoding; other types are
 * stored as their string form.
 */
public class MMKVUtils {

    public static void put(String key, Object value) {
        MMKV kv = MMKV.defaultMMKV();
        if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else {
            kv.encode(key, value == null ? null : String.valueOf(value));
        }
    }

    /**
     * The default's type picks the decoding, so get(key, false) reads a boolean.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        MMKV kv = MMKV.defaultMMKV();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = kv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = kv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = kv.decodeLong(key, (Long) defaultValue);
        } else {
            value = kv.decodeString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }
}
