// Stand-in for address picker library Province (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary.address;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private final String areaName;
    private final List<City> cities = new ArrayList<>();

    public Province(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
