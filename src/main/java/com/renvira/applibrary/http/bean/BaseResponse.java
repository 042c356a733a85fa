/*
 * Wraps every reply in a code, a message and a payload of type T. Success is judged only by the
 * code.
 */
package com.renvira.applibrary.http.bean;

import com.renvira.applibrary.http.ErrCode;

/**
 * Envelope of every reply: errCode ("0000" = success, see ErrCode), errMsg and the payload data.
 */
public class BaseResponse<T> {

    private String errCode;
    private String errMsg;
    private T data;

    public boolean resultSuccess() {
        // Calling equals on the constant, not on errCode, means a missing errCode gives false
        // rather than throwing.
        return ErrCode.SUCCESS.equals(errCode);
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
