package com.talrera.bean;

/**
 * Reply envelope: code, msg and the payload data.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
