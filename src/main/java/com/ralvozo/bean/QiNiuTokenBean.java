package com.ralvozo.bean;

/**
 * An upload token and the address the upload is posted to (multipart token, key, file).
 */
public class QiNiuTokenBean extends BaseBean {
    public String token;
    public String uploadurl;
}
