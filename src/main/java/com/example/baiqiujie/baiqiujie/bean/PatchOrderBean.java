/*
 * Holds six address and receiver strings for an order edit, filled only through setters and then
 * serialized. Any field left unset stays null.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PATCH /order/{orderId}/update: the new receiver and address of an order.
 */
public class PatchOrderBean {

    /**
     * There are no getters and no annotations, so the values leave this object only through these
     * field names; renaming a field changes the key that a field-reading JSON mapper sends.
     */
    private String receiverName;
    private String receiverPhone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }
}
