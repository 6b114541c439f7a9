// Stand-in for Hyphenate EM chat (com.hyphenate.EMError): the error codes this stand-in reports.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int MESSAGE_INVALID = 500;
}
