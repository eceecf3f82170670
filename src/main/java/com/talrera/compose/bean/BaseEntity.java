package com.talrera.compose.bean;

/**
 * Response envelope: code above 0 (200) is success, msg the server message, data the payload.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
