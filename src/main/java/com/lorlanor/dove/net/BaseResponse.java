/*
 * Generic wrapper whose payload type T is chosen per call; success() compares code with
 * SUCCESS_CODE only, so 403 and every other code count as not successful, and data should be read
 * as T only after success() is true.
 */
package com.lorlanor.dove.net;

/**
 * The server's envelope {code, msg, data}. SUCCESS_CODE is the one success code the server
 * answers; RISK_CODE marks a risk notice whose data is a Kv.
 */
public class BaseResponse<T> {
    public static final int SUCCESS_CODE = 1;
    public static final int RISK_CODE = 403;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean success() {
        return code == SUCCESS_CODE;
    }
}
