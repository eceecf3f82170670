/*
 * Parameters of one file upload: target url, servlet, file suffix, bucket and local file path.
 */
package com.talrera.compose.bean;

/**
 * 文件上传参数
 */
public class UploadType {
    public String url;
    public String servlet;
    public String suffix;
    public String bucket;
    public String filePath;

    /**
     * Takes all five fields in this order; none is checked, so nulls are passed through.
     */
    public UploadType(String url, String servlet, String suffix, String bucket, String filePath) {
        this.url = url;
        this.servlet = servlet;
        this.suffix = suffix;
        this.bucket = bucket;
        this.filePath = filePath;
    }
}
