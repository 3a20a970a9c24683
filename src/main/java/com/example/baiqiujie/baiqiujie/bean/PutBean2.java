/*
 * Write-only account-privacy body: nine strings, each with a setter only, none of which this class
 * reads back.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * JSON body of PUT /member/{id}/privacy: only the fields set are sent.
 */
public class PutBean2 {
    /**
     * Each setter stores its value as given, with no trimming or format check on phone numbers,
     * codes or passwords.
     */
    private String mobile;
    private String code;
    /**
     * password and originalPassword are distinct fields that can both be set in one body;
     * payPassword is a third, independent field.
     */
    private String password;
    private String originalPassword;
    private String payPassword;
    private String realname;
    private String weixin;
    /**
     * imgWechat and nicknameWechat are plain strings beside weixin, and this class does not tie
     * the three together.
     */
    private String imgWechat;
    private String nicknameWechat;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }
}
