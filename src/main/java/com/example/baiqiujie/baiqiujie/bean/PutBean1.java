/*
 * Profile update body. Six fields have both getters and setters, and headUrl has a setter only. A
 * caller sets just the fields being changed, and the rest stay null.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PUT /member/{id}: only the fields that are set are sent (Gson leaves out nulls).
 */
public class PutBean1 {
    private String nickName;
    private String sex;
    /**
     * The birth date is held as three separate strings, so the caller splits a date before setting
     * it; setting only one part leaves the other two null.
     */
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private String location;
    /**
     * headUrl has a setter but no getter, unlike the six fields above, so it can be written but
     * not read back through this class.
     */
    private String headUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
