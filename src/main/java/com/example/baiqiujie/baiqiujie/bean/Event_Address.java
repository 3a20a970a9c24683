/*
 * Holds one contact address as seven public strings: id, name, phone, province, city, area and
 * house number. The constructor sets all seven at once, and any code can read or change them
 * afterwards; none is checked for null or empty.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Event_Address {

    public Event_Address(String address_id, String name, String phone,String province,String city,String area,String houseNumber) {
        this.address_id = address_id;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.houseNumber = houseNumber;
    }

    public String address_id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String houseNumber;

}
