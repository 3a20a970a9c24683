/*
 * Holds a type text and an int target, set through two setters and never read in this class.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideyanhuaBean {

    private String type;
    private int target;

    public void setType(String type) {
        this.type = type;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
