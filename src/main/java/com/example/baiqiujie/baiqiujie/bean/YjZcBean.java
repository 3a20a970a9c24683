package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of a refused one-key login: code 20004 with the phone number in message when the number has no account yet.
 */
public class YjZcBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
