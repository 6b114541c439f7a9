// Stand-in for XUpdate (com.xuexiang.xupdate.entity.UpdateError): why a check or download failed.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    /** The check request failed (network or server). */
    public static final int CHECK_NET_REQUEST = 2000;
    /** Wi-Fi only was set and the device is not on Wi-Fi. */
    public static final int CHECK_NO_WIFI = 2002;
    /** The answer offers no version newer than the installed one. */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** The answer could not be parsed. */
    public static final int CHECK_PARSE = 2006;
    /** No activity is shown to hold the update prompt. */
    public static final int PROMPT_NO_ACTIVITY = 3000;
    /** The package download failed. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
