package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of a failed request: the server's message for the user.
 */
public class ErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
