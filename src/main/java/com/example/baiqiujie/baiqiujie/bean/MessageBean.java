package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of sending or checking an SMS code; status 200 when done.
 */
public class MessageBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
