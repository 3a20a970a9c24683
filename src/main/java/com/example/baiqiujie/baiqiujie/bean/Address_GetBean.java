/*
 * Read-only list of divisions, each with an id, a full name and a short name. getData returns the
 * list as it was filled, so it is null when the field is absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * One level of administrative divisions (provinces, or the children of parentId).
 */
public class Address_GetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String divisionId;
        private String divisionName;
        private String divisionAbbName;

        public String getDivisionId() {
            return divisionId;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public String getDivisionAbbName() {
            return divisionAbbName;
        }
    }
}
