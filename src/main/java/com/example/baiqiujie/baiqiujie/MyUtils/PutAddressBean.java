/*
 * Serializable holder of one delivery address: id, recipient name and phone, province, city, area,
 * street, detailed address and a default flag, each read and written only through plain getters
 * and setters.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import java.io.Serializable;

/**
 * One delivery address, handed to the edit screen and sent as the PUT body. Unset text fields are left out by Gson.
 */
public class PutAddressBean implements Serializable {
    /**
     * Every field is a String or a boolean, both serializable, so the whole object can travel as a
     * Serializable extra; a new field has to keep that true.
     */
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * As a primitive, def always has a value, false when never set, unlike the text fields, which
     * can be null.
     */
    private boolean def;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
