package com.example.baiqiujie.baiqiujie.bean;

/**
 * Posted under the tag "address2" when a default address was set, so the order screen reloads its address.
 */
public class Event_Address2 {

    public Event_Address2(int type) {
        this.type = type;
    }

    public int type;

}
