package com.talrera.util;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Share content sent by the web page or mini program as JSON. text is shown as HTML in the share
 * dialog; closeWeb closes the page after the dialog.
 */
public class WebShareParam implements Serializable {
    private String title;
    private String content;
    private String text;
    private String picurl;
    private boolean closeWeb;
    public String img;
    public String linkurl;
    /**
     * Cover for the mini program card; not serialized.
     */
    public transient Bitmap btp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }
}
