/*
 * Holds the four-digit codes used in responses as String constants, grouped by leading digit: 0
 * for success, 3 for signing and app checks, 4 for timeout, 5 for login and token, 6 for parameter
 * and object handling, 9 for unknown.
 */
package com.renvira.applibrary.http;

/**
 * 接口返回的错误码
 *
 */

public class ErrCode {

    /**
     * Codes are Strings, so a response code must be compared with equals rather than ==; SUCCESS
     * is the only non-error value here.
     */
    public static final String SUCCESS = "0000";//成功
    /**验签失败*/
    public static final String SIGN_NULL = "3001";
    public static final String SIGN_FIAILED = "3002";

    public static final String INVALID_APP_ID = "3003";
    public static final String INVALID_SERVICE_METHOD = "3004";

    /**登录失效*/
    public static final String LOGIN_REQUIRE = "5001";
    public static final String TOKEN_ERROR = "5002";
    public static final String TOKEN_EXPIRED = "5003";

    /**超时*/
    public static final String TIME_OUT = "4001";
    public static final String UNKNOW_ERROR = "9001";

    public static final String INVALID_PARAM = "6001";
    /**转对象错误*/
    public static final String OBJ_TRANSFOR_ERROR = "6002";
    public static final String INVOKE_SERVICE_ERROR = "6003";
    /**创建对象失败*/
    public static final String BUILD_OBJECT_ERROR = "6004";

}
