package com.example.baiqiujie.baiqiujie.bean;

/**
 * Posted under the tag "my_tag" to switch MainActivity's tab: 0 home, 1 shop, 2 cart.
 */
public class Event_Easy {

    public Event_Easy(int type) {
        this.type = type;
    }

    public int type;

}
