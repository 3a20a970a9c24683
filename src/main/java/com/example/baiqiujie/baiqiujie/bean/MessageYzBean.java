package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of a check (SMS code, invite code); status 200 when the check passed.
 */
public class MessageYzBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
