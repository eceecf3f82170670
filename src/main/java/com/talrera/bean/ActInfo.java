package com.talrera.bean;

import java.io.Serializable;

/**
 * A promotion page: its picture and the link it opens (empty url just closes the dialog).
 */
public class ActInfo implements Serializable {
    public String image;
    public String url;
}
