// Stand-in for address picker library County (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary.address;

public class County {
    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
