package com.i479630588.gvj.api;

/**
 * Server envelope {code, msg, data}. code 1 means success.
 */
public class ApiResponse<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
