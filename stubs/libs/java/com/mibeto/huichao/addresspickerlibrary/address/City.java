// Stand-in for address picker library City (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.util.ArrayList;
import java.util.List;

public class City {
    private final String areaName;
    private final List<County> counties = new ArrayList<>();

    public City(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
