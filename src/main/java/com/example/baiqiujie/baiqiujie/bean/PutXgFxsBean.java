/*
 * Write-only form body: an apply id, a person's details as strings and a list of picture strings,
 * each stored by its setter as given, with no checks.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Apart from applyId, the fields match SqFxsxxBean.DataBean one for one in name and type, so
 * values read from that reply can be set here unchanged.
 */
public class PutXgFxsBean {

    private String applyId;
    private String realName;
    private String sex;
    private String idCard;
    private String mobile;
    /**
     * birthday is one string, unlike the split year, month and day in PutBean1, so the caller
     * picks its format.
     */
    private String birthday;
    private String area;
    private String education;
    private String occupation;
    /**
     * The setter keeps the caller's list reference, not a copy, so later changes to that list show
     * up in this body.
     */
    private List<String> idCardPic;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setIdCardPic(List<String> idCardPic) {
        this.idCardPic = idCardPic;
    }
}
