package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PUT /apply/{id}/staff: why the member wants another service agent, and optionally which one.
 */
public class KeFuPutBean {
    private String reason;
    private String staffId;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
